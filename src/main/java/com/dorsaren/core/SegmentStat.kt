/*
 * Ties a timestamp to a segment result, its request data and timings.
 */
package com.dorsaren.core

internal data class SegmentStat(
    val timestamp: Long,
    val result: SegmentStatResult,
    val request: SegmentRequestData,
    val timings: RequestTimings,
)
