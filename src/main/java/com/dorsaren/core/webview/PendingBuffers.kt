/*
 * Keeps UninterruptedSegmentBuffer instances keyed by SegmentId in a HashMap, alongside a
 * SegmentBufferFactory passed in.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.segment_buffer.SegmentBufferFactory

import java.util.HashMap

class PendingBuffers(private val segmentBufferFactory: SegmentBufferFactory) {

    private val buffers = HashMap<SegmentId, UninterruptedSegmentBuffer>()
}
