/*
 * Groups a segment request's url, uri, quality, type, duration, buffer size and timeout.
 */
package com.dorsaren.core

internal data class SegmentRequestData(
    val url: String,
    val uri: String,
    val quality: SegmentQuality,
    val type: SegmentType,
    val duration: Long,
    val bufferSize: Float,
    val timeout: Long,
)
