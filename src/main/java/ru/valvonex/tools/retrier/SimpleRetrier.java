package ru.valvonex.tools.retrier;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Retrier for callers with no error UI. The container, handler and details are placeholders.
 */
public abstract class SimpleRetrier<Result> extends
        Retrier<Result, Object, SimpleRetrier.StubErrorContainer> {

    public SimpleRetrier() {
    }

    public SimpleRetrier(int maxRetryCount, long timeoutTryingMs, long timeoutBetweenTryingMs) {
        super(maxRetryCount, timeoutTryingMs, timeoutBetweenTryingMs);
    }

    public SimpleRetrier(int timeoutMultiplier) {
        super(timeoutMultiplier);
    }

    @Override
    public StubErrorContainer createErrorContainer() {
        return new StubErrorContainer();
    }

    /**
     * Never reports a user message or controls. Both error codes are the container itself.
     */
    public static class StubErrorContainer extends BaseErrorContainer<Object> {

        @Override
        public boolean hasUserMessage() {
            return false;
        }

        @Override
        public boolean hasControls() {
            return false;
        }

        @Override
        public Object noErrorCode() {
            return this;
        }

        @Override
        public Object unknownErrorCode() {
            return this;
        }

        @Override
        public String getUserMessage() {
            return null;
        }
    }

    @Nullable
    @Override
    public Result doTrying(@NonNull StubErrorContainer errorHandler/*unused*/) throws Exception {
        return doTrying();
    }

    @Nullable
    public abstract Result doTrying() throws Exception;

    @Override
    public RetrierErrorDetails getErrorDetails(Exception e) {
        return null;
    }
}
