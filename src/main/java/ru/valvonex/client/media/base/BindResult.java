/*
 * Immutable result of a bind: a success flag plus an error code, with shared SUCCESS and
 * COMMON_FAIL instances.
 */
package ru.valvonex.client.media.base;

public class BindResult {

    public final static BindResult SUCCESS = new BindResult(true);
    public final static BindResult COMMON_FAIL = new BindResult(false, 2005);

    final private boolean result;
    final private int error;

    private BindResult(boolean result){
        // A failure built without a code gets 2005, and a success gets 0.
        this(result, !result ? 2005 : 0);
    }

    public BindResult(boolean result, int error) {
        this.result = result;
        this.error = error;
    }

    public boolean isResult() {
        return result;
    }

    public int getError() {
        return error;
    }

    @Override
    public String toString() {
        return String.format("Result: %1$s; error: %2$s", result, error);
    }
}
