package ru.valvonex.tools.retrier;

import androidx.annotation.Nullable;

import ru.valvonex.mapi.RequestRetrier.MapiErrorContainer;

/**
 * Retrier for callers with no error UI: subclasses implement doTrying() without a container,
 * errors are kept in a plain MAPI container, and no exception counts as a known error.
 */
public abstract class SimpleRetrier<Result> extends Retrier<Result> {

    public SimpleRetrier() {
    }

    public SimpleRetrier(int maxRetryCount, long timeoutTryingMs, long timeoutBetweenTryingMs) {
        super(maxRetryCount, timeoutTryingMs, timeoutBetweenTryingMs);
    }

    public SimpleRetrier(int maxAttempts) {
        super(maxAttempts);
    }

    @Override
    public MapiErrorContainer createErrorContainer() {
        return new MapiErrorContainer();
    }

    @Nullable
    @Override
    protected Result doTrying(MapiErrorContainer errorContainer) throws Exception {
        return doTrying();
    }

    @Nullable
    protected abstract Result doTrying() throws Exception;

    @Override
    public RetrierErrorDetails getErrorDetails(Exception e) {
        return null;
    }
}
