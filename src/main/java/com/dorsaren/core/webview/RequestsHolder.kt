/*
 * Holds in-flight segment requests in a concurrent map keyed by segment id, and RequestsFacade
 * reads that map's size to limit parallel loads.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.webview.segment_buffer.SegmentBuffer
import java.util.concurrent.ConcurrentHashMap

internal class RequestsHolder {
    val requests = ConcurrentHashMap<SegmentId, SegmentRequestHolder>()

    /**
     * Returns null when no request is held for the id.
     */
    fun getRequestBuffer(
        segmentId: SegmentId
    ) =
        requests[segmentId]?.segmentBuffer

    data class SegmentRequestHolder(
        val requestInternal: RequestInternal,
        val segmentId: SegmentId,
        val segmentBuffer: SegmentBuffer
    ) {
        /**
         * Equality and hashCode depend only on segmentId, so two holders for the same segment are
         * equal whatever their request or buffer.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is SegmentRequestHolder) {
                return false
            } else if (this === other || segmentId == other.segmentId) {
                return true
            }
            return false
        }

        override fun hashCode(): Int {
            return segmentId.hashCode()
        }
    }
}
