/*
 * RequestResult that carries nothing: get returns null, all four status checks return false, and
 * toString returns a fixed label.
 */
package ru.valvonex.mapi;

import ru.valvonex.mapi.result.RequestResult;

/**
 * Используется для заглушек
 */
public class EndRequest<T> implements RequestResult<T> {

    @Override
    public T get() {
        return null;
    }

    @Override
    public boolean notEmpty() {
        // Lets a caller that checks notEmpty first skip the null from get.
        return false;
    }

    @Override
    public boolean fromCache() {
        return false;
    }

    @Override
    public boolean hasServerError() {
        return false;
    }

    @Override
    public boolean cacheExpired() {
        return false;
    }

    @Override
    public String toString() {
        return "end request";
    }
}
