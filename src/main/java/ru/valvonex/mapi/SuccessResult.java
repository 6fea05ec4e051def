/*
 * Request result that wraps a value; it counts as non-empty only when the value is non-null, and
 * it never reports a server error.
 */
package ru.valvonex.mapi;

import ru.valvonex.mapi.result.RequestResult;

public class SuccessResult<T> implements RequestResult<T> {

    protected final T mT;

    public SuccessResult(T t) {
        mT = t;
    }

    @Override
    public final T get() {
        return mT;
    }

    @Override
    public final boolean notEmpty() {
        return mT != null;
    }

    @Override
    public boolean fromCache() {
        return false;
    }

    @Override
    public final boolean hasServerError() {
        return false;
    }

    @Override
    public boolean cacheExpired() {
        return false;
    }

    /**
     * A String value prints "(success: String)", and a null value prints "(success: null)".
     */
    @Override
    public String toString() {
        return "(success: " + (mT == null ? "null)" : mT.getClass().getSimpleName() + ")");
    }
}
