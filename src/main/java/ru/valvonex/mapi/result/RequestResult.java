package ru.valvonex.mapi.result;

/**
 * The outcome of a MAPI request: a value (SuccessResult and its cached forms), nothing new
 * (NotModifiedResult) or an error (error.Error).
 */
public interface RequestResult<T> {

    /** A value is there. */
    boolean notEmpty();

    boolean fromCache();

    boolean hasServerError();

    /** The value, null when there is none. */
    T get();

    boolean cacheExpired();
}
