package ru.valvonex.client.tv.domain.exception;

/**
 * Reports an error as a single integer code that callers can branch on.
 */
public interface ErrorBundle {
    int getErrorCode();
}
