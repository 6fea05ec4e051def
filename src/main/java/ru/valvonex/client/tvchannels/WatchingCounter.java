/*
 * Counts watching time in seconds with a StopWatch that start resumes and pause halts. mIsStarted
 * mirrors whether counting runs, and reset discards the stopwatch for a new one. start and reset
 * must run on a worker thread.
 */
package ru.valvonex.client.tvchannels;

import ru.valvonex.tools.StopWatch;
import ru.valvonex.utils.ThreadUtils;

public class WatchingCounter {

    public StopWatch mStopWatch = new StopWatch();
    public boolean mIsStarted;

    public final void start() {
        ThreadUtils.assertWorkerThread();
        mStopWatch.start();
        mIsStarted = true;
    }

    public final int getWatchSeconds() {
        // Elapsed seconds are computed against the current wall-clock time.
        return mStopWatch.getElapsedTimeSecs(System.currentTimeMillis());
    }

    /**
     * Stops counting (during buffering or a pause) until start is called again.
     */
    public final void pause() {
        mStopWatch.pause();
        mIsStarted = false;
    }

    public final void reset() {
        ThreadUtils.assertWorkerThread();
        // The old stopwatch is replaced rather than paused, so none of its accumulated time
        // carries over.
        mStopWatch = new StopWatch();
        mIsStarted = false;
    }

}
