/*
 * Passes engine stats reports on to a listener in one of two modes chosen by classId: 0 sends the
 * change since the last report, and any other value sends running totals. Both modes add the
 * aggregator's previousTraffic to the cdn record, store the result in the aggregator with
 * overwriteStats and stamp lastStatsTime. The stored snapshot is the baseline that the next delta
 * is measured against.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.interfaces.StatsCallback;
import com.dorsaren.sdk.model.Stats;
import com.dorsaren.sdk.model.stat.Traffic;
import com.dorsaren.sdk.utils.CalculateUtils;

import ru.welsavia.channelone.tv1player.p2p.teleport.StatsCallbacksImpl;

public final class StatsCallbackWrapper implements StatsCallback {
    private final StatsAggregator aggregator;
    private final StatsCallbacksImpl callback;
    /**
     * Only the value 0 selects delta reporting; every other value falls to the totals branch.
     */
    private final int classId;

    public StatsCallbackWrapper(StatsAggregator aggregator, StatsCallbacksImpl callback, int classId) {
        this.classId = classId;
        this.aggregator = aggregator;
        this.callback = callback;
    }

    @Override
    public final void onStatsReady(Stats stats) {
        switch (classId) {
            case 0:
                // Reports the change since the previous report
                StatsAggregator statsAggregator = aggregator;
                StatsCallback statsCallback = callback;
                statsAggregator.getClass();
                // The cdn record is combined with previousTraffic before diffing, so the delta is
                // taken over the same summed quantity that was stored last time.
                Traffic traffic = StatsAggregator.sumTraffic(stats.cdn, statsAggregator.previousTraffic);

                // A clone is changed here, so replacing cdn leaves the caller's Stats object
                // untouched.
                Stats newStats = stats.clone();
                newStats.cdn = traffic;
                Stats delta = new Stats();

                // Each counter subtracts the stored snapshot. For example, stored cdn size 1000
                // and new size 1500 give a delta size of 500. Nothing is clamped, so a counter
                // lower than the snapshot yields a negative value.
                delta.cdn.count = newStats.cdn.count - statsAggregator.stats.cdn.count;
                delta.cdn.size = newStats.cdn.size - statsAggregator.stats.cdn.size;
                delta.cdn.time = newStats.cdn.time - statsAggregator.stats.cdn.time;
                delta.cdn.speed = CalculateUtils.calculateMbs(delta.cdn.size, delta.cdn.time);

                delta.pdn.count = newStats.pdn.count - statsAggregator.stats.pdn.count;
                delta.pdn.size = newStats.pdn.size - statsAggregator.stats.pdn.size;
                delta.pdn.time = newStats.pdn.time - statsAggregator.stats.pdn.time;
                delta.pdn.speed = CalculateUtils.calculateMbs(delta.pdn.size, delta.pdn.time);

                delta.upload.count = newStats.upload.count - statsAggregator.stats.upload.count;
                delta.upload.size = newStats.upload.size - statsAggregator.stats.upload.size;
                delta.upload.time = newStats.upload.time - statsAggregator.stats.upload.time;
                delta.upload.speed = CalculateUtils.calculateMbs(delta.upload.size, delta.upload.time);

                // Read before lastStatsTime is updated below, so this is the time elapsed since
                // the previous report.
                delta.aggregationTime = System.currentTimeMillis() - statsAggregator.lastStatsTime;

                // Must come after the delta is built: the subtractions read the old snapshot, and
                // overwriting first would make every delta zero.
                statsAggregator.overwriteStats(newStats);
                statsAggregator.lastStatsTime = System.currentTimeMillis();
                // Fields of delta not set above keep the defaults of a fresh Stats.
                statsCallback.onStatsReady(delta);
                return;
            default:
                // Reports the running totals
                StatsAggregator totalsAggregator = aggregator;
                StatsCallback totalsCallback = callback;
                totalsAggregator.getClass();
                Stats totalStats = stats.clone();
                // Same cdn combination as the delta branch, so both modes store comparable
                // snapshots.
                totalStats.cdn = StatsAggregator.sumTraffic(stats.cdn, totalsAggregator.previousTraffic);
                totalsAggregator.overwriteStats(totalStats);

                long statsTime = System.currentTimeMillis();
                // Measured from lastCallbackTime, which this method does not update.
                totalStats.aggregationTime = statsTime - totalsAggregator.lastCallbackTime;

                // Keeps lastStatsTime current even in totals mode, so the aggregator's view of the
                // last report stays accurate.
                totalsAggregator.lastStatsTime = statsTime;
                totalsCallback.onStatsReady(totalStats);
                return;
        }
    }
}
