/*
 * Retry policy allowing maxCount attempts whose delay starts at the base value, then steps up to
 * 15 s and 30 s.
 */
package ru.valvonex.tools;

/**
 * Стратегия, при которой задержка увеличивается до 15, а затем до 30 секунд
 */
class RegularRetryStrategy extends RetryStrategy {
    private int mCount;
    private final int maxCount;

    private long mDelayMs;

    public RegularRetryStrategy(long baseTimeoutMs, int maxCount) {
        this.maxCount = maxCount;
        mDelayMs = baseTimeoutMs;
    }

    @Override
    public final long delayMs() {
        long timeOut = mDelayMs;
        // With regular()'s 2000 ms base the delays run 2000, 15000, 30000, 30000 and so on; a base
        // of 30000 or more stays as it is.
        if (timeOut < 15000L) {
            mDelayMs = 15000L;
        } else if (timeOut < 30000L) {
            mDelayMs = 30000L;
        }
        return timeOut;
    }

    @Override
    public final boolean needRetry() {
        // Post-increment: regular()'s maxCount of 3 answers true on three calls, then false.
        return mCount++ < maxCount;
    }
}
