/*
 * Records one segment result: its ids, timeouts, size, connection flag and peering mode.
 */
package com.dorsaren.core

internal data class SegmentStatResult(
    val segmentId: String,
    val sourceId: String,
    val targetId: String,
    val waitTimeout: Long,
    val downloadTimeout: Long,
    val size: Long,
    val connected: Boolean,
    val mode: PeeringMode,
)
