package ru.valvonex.mapi;

/**
 * Failed result: get always returns null; the message appears only in toString.
 */
public class Error<T> implements RequestResult<T> {

    private final String mMes;

    public Error(String mes) {
        mMes = mes;
    }

    @Override
    public final T get() {
        return null;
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
