package ru.valvonex.tools;

/**
 * Retries like {@link ErrorCheckRetryStrategy} with a fixed delay and, for each body received,
 * asks the classifier whether the poll is over: completed and failed bodies are final,
 * intermediate ones are shown and polled again while retries remain.
 */
class PollingRetryStrategy<T> extends RetryStrategy {
    private final ErrorCheckRetryStrategy mRetries;
    private final PollClassifier<T> mClassifier;

    PollingRetryStrategy(long baseTimeoutMs, ErrorChecker errorChecker, int maxCount, PollClassifier<T> classifier) {
        mRetries = new ErrorCheckRetryStrategy(baseTimeoutMs, false, errorChecker, maxCount);
        mClassifier = classifier;
    }

    @Override
    public long delayMs() {
        return mRetries.delayMs();
    }

    @Override
    public boolean needRetry() {
        return mRetries.needRetry();
    }

    @Override
    public boolean retryOnError(Object errorCode) {
        return mRetries.retryOnError(errorCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    public PollDecision pollDecision(Object data) {
        final PollEvent<T> event = mClassifier.classify((T) data);
        if (event instanceof PollEvent.Intermediate) {
            return new PollDecision(true, needRetry());
        }
        return null;
    }
}
