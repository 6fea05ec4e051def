/*
 * Counts seconds of actual watching with a StopWatch on the system clock; reset swaps in a new
 * stopwatch, so the count restarts at zero.
 */
package ru.valvonex.client.player.tvchannels;

import ru.valvonex.tools.StopWatch;
import ru.valvonex.utils.ThreadUtils;

public final class WatchingCounter {
    /**
     * The player controller pauses this stopwatch directly when playback stops.
     */
    StopWatch mStopWatch = new StopWatch();

    public final int getWatchSeconds() {
        return mStopWatch.getElapsedTimeSecs(System.currentTimeMillis());
    }
    public final void start() {
        ThreadUtils.assertMainThread();
        mStopWatch.start();
    }

    public final void reset() {
        ThreadUtils.assertMainThread();
        mStopWatch = new StopWatch();
    }
}
