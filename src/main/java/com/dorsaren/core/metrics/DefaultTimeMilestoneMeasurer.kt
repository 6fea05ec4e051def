/*
 * Times milestones by storing a start timestamp under each milestone key, then asking the reporter
 * to report when that milestone is stopped. A DelayedTimeMilestone supplies its own start
 * timestamp, and any other milestone takes the injected clock's current time.
 */
package com.dorsaren.core.metrics

import com.dorsaren.core.metrics.milestones.DelayedTimeMilestone
import com.dorsaren.core.metrics.milestones.TimeMilestone
import com.dorsaren.core.utils.Time
import java.util.concurrent.ConcurrentHashMap

/**
 * This [TimeMilestoneMeasurer] stores start timestamps of milestones and reports finished ones using
 * [TimeMilestoneReporter]
 */
internal class DefaultTimeMilestoneMeasurer(
    private val time: Time,
    private val reporter: TimeMilestoneReporter,
) : TimeMilestoneMeasurer {
    /**
     * Keyed by milestone key in a concurrent map, so only one start per key is kept, and a
     * repeated start overwrites the earlier timestamp.
     */
    private val milestones = ConcurrentHashMap<String, Long>()

    override fun startMeasure(milestone: TimeMilestone) {
        val timestamp = when (milestone) {
            is DelayedTimeMilestone -> milestone.timestamp
            else -> time.now()
        }
        milestones[milestone.key] = timestamp
    }

    override fun stopMeasure(milestone: TimeMilestone) {
        // Removing the entry means a stop without a prior start, or a second stop for the same
        // key, reports nothing.
        val start = milestones.remove(milestone.key)
        if (start != null) {
            time.now()
            reporter.report()
        }
    }
}
