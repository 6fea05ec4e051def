/*
 * Base of failed RequestResults, each carrying a message: notEmpty is always false and get always
 * returns null. fromCache is true only for NotInCacheError instances, and cacheExpired is always
 * false.
 */
package ru.valvonex.mapi.result.error;

import ru.valvonex.mapi.result.RequestResult;

public abstract class Error<T> implements RequestResult<T> {
    public final String mMes;

    public Error(String mes) {
        mMes = mes;
    }

    @Override
    public final boolean notEmpty() {
        return false;
    }

    @Override
    public boolean fromCache() {
        return this instanceof NotInCacheError;
    }

    @Override
    public final T get() {
        return null;
    }

    /** An error holds no cached value, expired or not. */
    @Override
    public boolean cacheExpired() {
        return false;
    }

    @Override
    public String toString() {
        // Object's default string comes first, then "error: " and the message, with no separator
        // between them.
        return super.toString() + "error: " + mMes;
    }
}
