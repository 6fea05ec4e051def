package ru.valvonex.client.tvchannels;

public class BufferingCounter {
    public final TimeProvider mTimeProvider;
    public final BufferingListener mBufListener;
    /**
     * Long.MAX_VALUE means no pending mark. Both marks start unset.
     */
    public long mSetTime = Long.MAX_VALUE;
    public long mBufTime = Long.MAX_VALUE;

    public interface TimeProvider {
        long time();
    }

    public BufferingCounter(BufferingListener listener, TimeProvider timeProvider) {
        this.mBufListener = listener;
        this.mTimeProvider = timeProvider;
    }

    public interface BufferingListener {
        void onBufFromStart(long delay);

        void onBuffering(long delay);
    }

    /**
     * A new source is set: the start mark, reported as buffering from start when play starts.
     */
    public final void notifySourceSet() {
        mSetTime = mTimeProvider.time();
    }

    /**
     * Playback stalled: the buffering mark, reported as buffering when play starts again.
     */
    public final void notifyBuffering() {
        mBufTime = mTimeProvider.time();
    }

    public final void notifyStarted() {
        // A pending start mark wins and clears both marks. Otherwise a pending buffering mark is
        // reported and cleared. Negative spans are clamped to 0, so a mark at 1000 with time 1250
        // reports 250.
        if (mSetTime != Long.MAX_VALUE) {
            mBufListener.onBufFromStart(Math.max(Math.round(mTimeProvider.time() - mSetTime), 0));
            mSetTime = Long.MAX_VALUE;
            mBufTime = Long.MAX_VALUE;
        } else if (mBufTime != Long.MAX_VALUE) {
            mBufListener.onBuffering(Math.max(Math.round(mTimeProvider.time() - mBufTime), 0));
            mBufTime = Long.MAX_VALUE;
        }
    }
}
