/*
 * Policy that never retries: the inherited needRetry returns false for this class, and the delay
 * is zero.
 */
package ru.valvonex.tools;

class NoRetryStrategy extends RetryStrategy {
    @Override
    public final long delayMs() {
        return 0;
    }
}
