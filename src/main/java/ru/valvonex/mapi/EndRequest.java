package ru.valvonex.mapi;

/**
 * Используется для заглушек
 */
public class EndRequest<T> implements RequestResult<T> {

    @Override
    public T get() {
        // Always yields null and reports not cached, whatever T is.
        return null;
    }

    @Override
    public boolean fromCache() {
        return false;
    }

    @Override
    public String toString() {
        return "end request";
    }
}
