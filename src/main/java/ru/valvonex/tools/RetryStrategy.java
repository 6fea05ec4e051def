package ru.valvonex.tools;

/**
 * Стратегия задержки попыток выполнения последующего действия.<br>
 */
public abstract class RetryStrategy {

    /**
     * Количество попыток можно ограничить вызовом needRetry.
     *
     * @return длительность таймаута в мс
     */
    public abstract long delayMs();

    /**
     * @return {@code true} если следует повторить запрос
     */
    public boolean needRetry() {
        // Only NoRetryStrategy gets false here. Counting subclasses override this, while
        // InfiniteErrorRetryStrategy keeps it and so always retries.
        return (!(this instanceof NoRetryStrategy));
    }

    /**
     * Проверить коды ошибок, при которых можно попробовать ещё раз
     *
     * @param errorCode код ошибки
     * @return {@code true} если это повторяемая ошибка
     */
    public boolean retryOnError(Object errorCode) {
        // Java picks the overload by static type, so only Object arguments land here. Strategies
        // that don't override this answer true; InfiniteErrorRetryStrategy answers false.
        return (!(this instanceof InfiniteErrorRetryStrategy));
    }

    /**
     * Проверить коды ошибок, при которых можно попробовать ещё раз
     *
     * @param errorCode код ошибки
     * @return {@code true} если это повторяемая ошибка
     */
    public boolean retryOnError(int errorCode) {
        // An int argument lands here. Only InfiniteErrorRetryStrategy overrides this, so every
        // other strategy rejects int codes.
        return false;
    }

    /**
     * Стратегия с увеличением таймаута
     *
     * @return {@link RetryStrategy}
     */
    public static RetryStrategy regular() {
        // Delays are 2000, 15000, then 30000 ms, and needRetry allows three retries.
        return new RegularRetryStrategy(2000L, 3);
    }


    /**
     * <b>Не рекомендуемый способ</b><br>
     * Из-за двойного времени ожидания клиент может зависнуть на долгое время
     *
     * @return {@link RetryStrategy}
     */
    public static RetryStrategy doublingTimeout() {
        // Delays are 1000, 2000, 4000, 8000 and 16000 ms over five retries, 31 s of waiting in
        // total.
        return new DoublingTimeoutRetryStrategy(1000L, 5);
    }

    /**
     * Отсутствие повторных запросов
     *
     * @return {@link RetryStrategy}
     */
    public static RetryStrategy no() {
        return new NoRetryStrategy();
    }

    /**
     * Стратегия, повторяющая запрос при ошибках, которые пропускает errorChecker.
     * При прогрессивном таймауте задержка растёт до 15 и затем до 30 секунд
     *
     * @param baseTimeoutMs     начальное значения задержки
     * @param maxCount          порог, после который отобразится ошибка
     * @return {@link RetryStrategy}
     */
    public static RetryStrategy retryError(long baseTimeoutMs, boolean isProgressiveTimeout,
                                           ErrorChecker errorChecker, int maxCount) {
        return new ErrorCheckRetryStrategy(baseTimeoutMs, isProgressiveTimeout, errorChecker, maxCount);
    }

    /**
     * Стратегия, которая повторяет запрос бесконечно.
     *
     * @param errorChecker     обработчик ошибок
     * @return {@link RetryStrategy}
     */
    public static RetryStrategy retryErrorInfinity(ErrorChecker errorChecker) {
        // Uses a fixed 5000 ms delay with no retry limit.
        return new InfiniteErrorRetryStrategy(5000L, errorChecker);
    }

    /**
     * Polling strategies tell from a received body whether the poll goes on: {@code null} means the
     * body is final; otherwise the decision says whether the body is shown as an intermediate
     * result and whether the request runs again.
     */
    public PollDecision pollDecision(Object data) {
        return null;
    }

    /**
     * Polls until the classifier calls a body completed or failed, showing each intermediate body
     * on the way; between polls it waits baseTimeoutMs, and errors that errorChecker passes are
     * retried, maxCount times at most.
     */
    public static <T> RetryStrategy retryUntilCompletedWithIntermediate(long baseTimeoutMs, ErrorChecker errorChecker,
                                                                       int maxCount, PollClassifier<T> classifier) {
        return new PollingRetryStrategy<>(baseTimeoutMs, errorChecker, maxCount, classifier);
    }

    public interface ErrorChecker {
        boolean check(Object errorCode);
    }

    /** Names the poll state of a received body. */
    public interface PollClassifier<T> {
        PollEvent<T> classify(T data);
    }

    /** What a polling strategy decided about one body. */
    public static final class PollDecision {
        public final boolean emitIntermediate;
        public final boolean shouldRetry;

        public PollDecision(boolean emitIntermediate, boolean shouldRetry) {
            this.emitIntermediate = emitIntermediate;
            this.shouldRetry = shouldRetry;
        }
    }

    /** One step of a poll: the final body, a failed one, or a body on the way. */
    public abstract static sealed class PollEvent<T> permits PollEvent.Completed, PollEvent.Failed, PollEvent.Intermediate {
        public final T data;

        PollEvent(T data) {
            this.data = data;
        }

        public static final class Completed<T> extends PollEvent<T> {
            public Completed(T data) {
                super(data);
            }
        }

        public static final class Failed<T> extends PollEvent<T> {
            public Failed(T data) {
                super(data);
            }
        }

        public static final class Intermediate<T> extends PollEvent<T> {
            public Intermediate(T data) {
                super(data);
            }
        }
    }
}
