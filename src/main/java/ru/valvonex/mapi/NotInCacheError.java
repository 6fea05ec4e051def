/*
 * Error marking a cache miss: it has a fixed message, and fromCache reports true.
 */
package ru.valvonex.mapi;

public final class NotInCacheError<T> extends Error<T> {
    public NotInCacheError() {
        super("not in cache");
    }

    @Override
    public final boolean fromCache() {
        return true;
    }
}
