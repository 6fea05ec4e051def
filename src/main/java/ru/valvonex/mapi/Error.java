/*
 * Failed request result that carries only a message: it is always empty, get returns null, and
 * toString puts "error: " before the message.
 */
package ru.valvonex.mapi;

import ru.valvonex.mapi.result.RequestResult;

public class Error<T> implements RequestResult<T> {

    private final String mMes;

    public Error(String mes) {
        mMes = mes;
    }

    @Override
    public final boolean notEmpty() {
        return false;
    }

    @Override
    public final T get() {
        return null;
    }

    /**
     * Subclasses may override these three; the base class reports no server error, no expiry and
     * no cache origin.
     */
    @Override
    public boolean hasServerError() {
        return false;
    }

    @Override
    public boolean cacheExpired() {
        return false;
    }

    @Override
    public boolean fromCache() {
        return false;
    }

    @Override
    public String toString() {
        return "error: " + mMes;
    }
}
