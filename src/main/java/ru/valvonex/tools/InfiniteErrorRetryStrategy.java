/*
 * Retry policy with a fixed delay and no attempt limit, since the inherited needRetry is true for
 * this class; only int error codes reach the checker, because the inherited Object overload
 * returns false here.
 */
package ru.valvonex.tools;

/**
 * Стратегия с постоянной задержкой и без ограничения количества попыток
 */
class InfiniteErrorRetryStrategy extends RetryStrategy {
    private final long timeout;
    private final ErrorChecker errorsThatRetry;

    public InfiniteErrorRetryStrategy(long timeout, ErrorChecker errorsThatRetry) {
        this.timeout = timeout;
        this.errorsThatRetry = errorsThatRetry;
    }

    @Override
    public final long delayMs() {
        return timeout;
    }

    @Override
    public final boolean retryOnError(int type) {
        return errorsThatRetry.check(type);
    }
}
