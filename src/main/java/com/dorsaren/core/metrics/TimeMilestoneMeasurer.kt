package com.dorsaren.core.metrics

import com.dorsaren.core.metrics.milestones.TimeMilestone

/**
 * This interface represents an entity that measures the execution time of calculations
 * It is useful for performance measurements
 */
internal interface TimeMilestoneMeasurer {
    /**
     * This method should store start timestamp for the [milestone]
     */
    fun startMeasure(milestone: TimeMilestone)

    /**
     * This method should finish measuring the [milestone]
     */
    fun stopMeasure(milestone: TimeMilestone)
}
