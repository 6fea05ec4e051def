package ru.valvonex.mapi.result;

/**
 * The cached value is still current: the answer carries no value of its own.
 */
public class NotModifiedResult<T> implements RequestResult<T> {

    @Override
    public final boolean notEmpty() {
        return false;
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
    public final T get() {
        return null;
    }

    @Override
    public boolean cacheExpired() {
        return false;
    }

    @Override
    public String toString() {
        return "(not modified)";
    }
}
