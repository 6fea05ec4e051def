/*
 * Pairs a segment request with its buffer and two mutable close flags. Equality uses the segment
 * id alone, so list lookups and removals match any holder with that id, whatever its request or
 * flags.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.webview.segment_buffer.SegmentBuffer

internal data class SegmentRequestHolder(
    val requestInternal: RequestInternal?,
    val segmentId: SegmentId,
    val segmentBuffer: SegmentBuffer
) {
    var isJsClosed: Boolean = false
    var isPlayerClosed: Boolean = false

    override fun hashCode(): Int {
        return segmentId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return (other is SegmentRequestHolder) && (this === other || segmentId == other.segmentId)
    }
}
