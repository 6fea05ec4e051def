/*
 * Provides a TimeMilestoneReporter singleton whose report call does nothing.
 */
package com.dorsaren.core.metrics

internal object LogTimeMilestoneReporter : TimeMilestoneReporter {
    override fun report() {}
}
