package ru.valvonex.utils;

/**
 * An error logged with the stack trace it is given instead of the one of the place that builds it
 * (an empty array: none), so a failed request is logged by its URL and cause alone.
 */
public final class NoTraceError extends Error {

    public NoTraceError(String message, Throwable cause, StackTraceElement[] stackTrace) {
        super(message, cause);
        setStackTrace(stackTrace);
    }
}
