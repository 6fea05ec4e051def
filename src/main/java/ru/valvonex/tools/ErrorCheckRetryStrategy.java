/*
 * Retry policy that allows maxCount attempts and lets the given ErrorChecker decide which error
 * codes are retried; the delay stays at the base value, or with isProgressiveTimeout climbs to 15
 * s and then holds at 30 s.
 */
package ru.valvonex.tools;

class ErrorCheckRetryStrategy extends RetryStrategy {
    private int mCount;
    private final int maxCount;
    private final ErrorChecker errorsThatRetry;
    private long mDelayMs;
    private final boolean isProgressiveTimeout;

    public ErrorCheckRetryStrategy(long baseTimeoutMs, boolean isProgressiveTimeout, ErrorChecker errorsThatRetry, int maxCount) {
        this.isProgressiveTimeout = isProgressiveTimeout;
        this.errorsThatRetry = errorsThatRetry;
        this.maxCount = maxCount;
        mDelayMs = baseTimeoutMs;
    }

    @Override
    public final long delayMs() {
        final long timeOut = mDelayMs;
        // Progressive example: a base of 2000 gives 2000, 15000, 30000, 30000 and so on; a base of
        // 40000 never changes.
        if (isProgressiveTimeout) {
            if (timeOut < 15000L) {
                mDelayMs = 15000L;
            } else if (timeOut < 30000L) {
                mDelayMs = 30000L;
            }
        }
        return timeOut;
    }

    @Override
    public final boolean needRetry() {
        // Post-increment: a maxCount of 3 answers true on three calls, then false.
        return mCount++ < maxCount;
    }

    @Override
    public final boolean retryOnError(Object type) {
        return errorsThatRetry.check(type);
    }
}
