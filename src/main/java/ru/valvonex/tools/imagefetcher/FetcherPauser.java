/*
 * Pauses the shared Prefetcher during bursts of pauseIfNeeded calls and re-enables it once calls
 * stop for the pause delay. A single enabler task on the main-thread handler does the re-enabling,
 * and each accepted call reschedules it.
 */
package ru.valvonex.tools.imagefetcher;

import android.os.Handler;

import ru.valvonex.utils.ThreadUtils;

public class FetcherPauser {
    public final long mPauseFrameThresholdMillis;

    public static final Handler FETCHER_HANDLER = ThreadUtils.getMainThreadHandler();
    public final long mPauseDelayMillis;

    public class FetcherEnablerRunnable implements Runnable {
        @Override
        public void run() {
            mIsResumed = true;
            Prefetcher.INSTANCE.setIsPaused(false);
        }
    }

    public final Runnable mFetcherEnablerTask = new FetcherEnablerRunnable();

    public volatile boolean mIsResumed = true;
    public long mLastTime = 0;

    /** With the thresholds the scrolling lists' pauser runs on (FetcherPauserOnScrollListener). */
    public FetcherPauser() {
        this(50L, 100L);
    }

    public FetcherPauser(long pauseFrameThresholdMillis, long pauseDelayMillis) {
        mPauseFrameThresholdMillis = pauseFrameThresholdMillis;
        mPauseDelayMillis = pauseDelayMillis;
    }

    public void pauseIfNeeded() {
        final long sysTime = System.currentTimeMillis();

        // Calls within the threshold of the last accepted one are ignored. With 50 and 100, calls
        // at 0, 30 and 60 ms accept 0 and 60, so the enabler runs at 160.
        if (sysTime - mLastTime > mPauseFrameThresholdMillis) {
            if (mIsResumed) {
                mIsResumed = false;
                Prefetcher.INSTANCE.setIsPaused(true);
            }
            FETCHER_HANDLER.removeCallbacks(mFetcherEnablerTask);
            FETCHER_HANDLER.postDelayed(mFetcherEnablerTask, mPauseDelayMillis);

            mLastTime = sysTime;
        }
    }

    public void resume() {
        FETCHER_HANDLER.removeCallbacks(mFetcherEnablerTask);
        mFetcherEnablerTask.run();
        // Zero lets the next pauseIfNeeded call pass the threshold.
        mLastTime = 0;
    }
}
