/*
 * Measures elapsed time for buffering reports against an injected time source. It holds a listener
 * for buffering seconds and two timestamps that stay at Long.MAX_VALUE until they are set.
 * notifySetNewSource stamps the time a new source is set, and getDurationSecs turns any start
 * stamp into whole seconds.
 */
package ru.valvonex.client.player;

import ru.valvonex.utils.ThreadUtils;

public final class BufferingCounter {

    public final BufferingListener mBufListener;

    private final TimeProvider mTimeProvider;

    public long mSetTime = Long.MAX_VALUE;

    public long mBufTime = Long.MAX_VALUE;

    public BufferingCounter(BufferingListener listener, TimeProvider timeProvider) {
        mBufListener = listener;
        mTimeProvider = timeProvider;
    }

    public final void notifySetNewSource() {
        mSetTime = time();
    }

    public final int getDurationSecs(long startTime) {
        ThreadUtils.assertMainThread();
        // The divide by 1000 treats time() as milliseconds, so 2600 ms elapsed gives 2.6, which
        // rounds to 3. A future start gives a negative value that is clamped to 0, which includes
        // a start still at Long.MAX_VALUE.
        final int secs = Math.round((time() - startTime) / 1e3F);
        return secs < 0 ? 0 : secs;
    }

    public final long time() {
        return mTimeProvider.time();
    }

    public interface BufferingListener {
        void onBuffering(int seconds);

        void onBufFromStart(int seconds);
    }

    public interface TimeProvider {
        long time();
    }

}
