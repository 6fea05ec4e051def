/*
 * Error whose message is "not in cache"; it never reports a server error.
 */
package ru.valvonex.mapi.result.error;

public class NotInCacheError<T> extends Error<T> {
    public NotInCacheError() {
        super("not in cache");
    }

    private NotInCacheError(String mes) {
        super(mes);
    }

    @Override
    public final boolean hasServerError() {
        return false;
    }
}
