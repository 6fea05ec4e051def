/*
 * Keeps one running Stats snapshot and the timestamps that the stats callbacks share. sumTraffic
 * adds two Traffic records field by field and derives speed from the combined size and time.
 * overwriteStats copies time, size and count for upload, cdn and pdn into the held snapshot,
 * recomputing each speed.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.model.Stats;
import com.dorsaren.sdk.model.stat.Traffic;
import com.dorsaren.sdk.utils.CalculateUtils;

public class StatsAggregator {
    public final Engine engine;
    /**
     * Starts as an empty Traffic; the callbacks add its values to every incoming cdn record before
     * comparing or storing it. Being volatile, a reassignment is seen by other threads.
     */
    public volatile Traffic previousTraffic;
    public final Stats stats = new Stats();
    /**
     * Epoch milliseconds; the constructor sets both to now and start() resets them when the SDK
     * actually starts.
     */
    public long lastStatsTime;
    public long lastCallbackTime;

    public StatsAggregator(Engine engine) {
        this.engine = engine;
        this.previousTraffic = new Traffic();
        lastStatsTime = System.currentTimeMillis();
        lastCallbackTime = System.currentTimeMillis();
    }

    public static Traffic sumTraffic(Traffic traffic, Traffic previousTraffic) {
        Traffic sumTraffic = new Traffic();

        sumTraffic.time = traffic.time + previousTraffic.time;
        sumTraffic.size = traffic.size + previousTraffic.size;
        sumTraffic.count = traffic.count + previousTraffic.count;
        // Speed comes from the summed size and time rather than from adding the two speeds, so it
        // reflects the combined totals.
        sumTraffic.speed = CalculateUtils.calculateMbs(sumTraffic.size, sumTraffic.time);

        return sumTraffic;
    }

    /**
     * Writes into the existing Stats objects instead of replacing the reference, so anything
     * holding this.stats keeps seeing current values; synchronized serializes concurrent
     * overwrites.
     */
    public final synchronized void overwriteStats(Stats stats) {
        this.stats.upload.time = stats.upload.time;
        this.stats.upload.size = stats.upload.size;
        this.stats.upload.count = stats.upload.count;
        this.stats.upload.speed = CalculateUtils.calculateMbs(this.stats.upload.size, this.stats.upload.time);

        this.stats.cdn.time = stats.cdn.time;
        this.stats.cdn.size = stats.cdn.size;
        this.stats.cdn.count = stats.cdn.count;
        this.stats.cdn.speed = CalculateUtils.calculateMbs(this.stats.cdn.size, this.stats.cdn.time);

        this.stats.pdn.time = stats.pdn.time;
        this.stats.pdn.size = stats.pdn.size;
        this.stats.pdn.count = stats.pdn.count;
        this.stats.pdn.speed = CalculateUtils.calculateMbs(this.stats.pdn.size, this.stats.pdn.time);
    }
}
