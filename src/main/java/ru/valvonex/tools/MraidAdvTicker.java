package ru.valvonex.tools;

import android.os.Handler;

import ru.valvonex.utils.ThreadUtils;

/**
 * Calls its listener once a second on the main thread between startTicker and stopTicker (an
 * MRAID ad's duration check while it plays). Clearing the listener also stops the calls.
 */
public class MraidAdvTicker {
    public static final long TICK_MS = 1000;

    public interface OnMraidAdvTickListener {
        void onTick();
    }

    public volatile OnMraidAdvTickListener mOnMraidAdvTickListener;
    private final Handler mHandler = ThreadUtils.getMainThreadHandler();
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final OnMraidAdvTickListener listener = mOnMraidAdvTickListener;
            if (listener != null) {
                listener.onTick();
                mHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public MraidAdvTicker(final OnMraidAdvTickListener listener) {
        mOnMraidAdvTickListener = listener;
    }

    /** Starts ticking; a ticker already running is not started twice. */
    public final void startTicker() {
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TICK_MS);
    }

    public final void stopTicker() {
        mHandler.removeCallbacks(mTick);
    }
}
