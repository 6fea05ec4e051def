package ru.valvonex.client.tv.domain.exception;

/**
 * Reports an error as a single integer code that callers can branch on, and the message the
 * views show with it.
 */
public interface ErrorBundle {
    int getErrorCode();

    String getErrorMessage();
}
