/*
 * Registry of in-flight segment requests looked up by segment id, exposing each request's buffer
 * and headers and deciding when to bypass.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.segment_buffer.SegmentBuffer

internal interface RequestsController {
    fun put(holder: SegmentRequestHolder)

    fun shouldBypassRequest(): Boolean

    fun contains(segmentId: SegmentId): Boolean

    fun getRequestBuffer(segmentId: SegmentId): SegmentBuffer?

    fun getRequestHeaders(segmentId: SegmentId): Map<String, String>

    fun onSegmentClose(segmentId: SegmentId)

    fun clear()
}
