/*
 * Provides a TimeMilestoneMeasurer whose start and stop calls do nothing, so no milestone is
 * stored or reported.
 */
package com.dorsaren.core.metrics

import com.dorsaren.core.metrics.milestones.TimeMilestone

internal object DummyTimeMilestoneMeasurer : TimeMilestoneMeasurer {
    override fun startMeasure(milestone: TimeMilestone) {}

    override fun stopMeasure(milestone: TimeMilestone) {}
}
