package ru.valvonex.tools;

/**
 * <b>Не рекомендуемый способ</b><br>
 * Стратегия, при которой с каждым повторным запросом задержка увеличивается в 2 раза
 * Из-за двойного времени ожидания клиент может зависнуть на долгое время
 */
class DoublingTimeoutRetryStrategy extends RetryStrategy {

    private final int maxCount;
    private int mCount = 0;

    private long mTimeout;

    public DoublingTimeoutRetryStrategy(long baseTimeoutMs, int maxCount) {
        this.maxCount = maxCount;
        mTimeout = baseTimeoutMs;
    }

    @Override
    public final long delayMs() {
        // Each call returns the current delay and doubles the stored one: 1000, 2000, 4000, 8000,
        // 16000.
        long timeOut = mTimeout;
        mTimeout = mTimeout * 2;
        return timeOut;
    }

    @Override
    public final boolean needRetry() {
        // Returns true for the first maxCount calls only. The counter grows on every call.
        return mCount++ < maxCount;
    }
}
