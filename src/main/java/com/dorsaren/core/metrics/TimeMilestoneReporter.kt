/*
 * Declares a single-method reporter as a fun interface, so a lambda can implement it.
 */
package com.dorsaren.core.metrics

internal fun interface TimeMilestoneReporter {
    fun report()
}
