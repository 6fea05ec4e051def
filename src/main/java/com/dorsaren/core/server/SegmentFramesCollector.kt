/*
 * Reassembles segments that arrive split across binary frames. Each frame's payload is appended to
 * a buffer keyed by the segment id in its header. When a frame carries the last-frame flag, the
 * whole buffer goes to the waiting request or to a pending buffer, and the entry is dropped.
 */
package com.dorsaren.core.server

import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.PendingBuffers
import com.dorsaren.core.webview.RequestsHolder
import com.dorsaren.core.webview.segment_buffer.SegmentBuffer
import com.dorsaren.core.webview.segment_buffer.SyncSegmentBuffer
import kotlin.text.HexFormat
import kotlin.text.toHexString
import okhttp3.internal.and
import okio.Buffer
import okio.BufferedSource

internal class SegmentFramesCollector(private val requestsHolder: RequestsHolder,
                                      private val pendingBuffers: PendingBuffers) {

    /**
     * Holds partial segments by id; it is only touched inside the synchronized collectInternal.
     */
    private val segmentsData: HashMap<SegmentId, Buffer> = HashMap()

    @OptIn(ExperimentalStdlibApi::class)
    @Synchronized
    fun collectInternal(frame: BinaryData) {
        val source: BufferedSource = frame.source
        // The segment id is sent as the first four bytes of the frame
        val segmentId = SegmentId(buildString {
            repeat(4) {
                append(source.readByte().toHexString(HexFormat.Default))
            }
        })
        // The fifth byte holds the flags, and everything after it is payload.
        val frameFlags = FrameFlags(source.readByte())

        val segmentData: Buffer = segmentsData[segmentId] ?: run {
            val segmentData = Buffer()
            segmentsData[segmentId] = segmentData
            segmentData
        }

        // Drains the rest of the frame into the segment buffer, leaving the frame source empty.
        segmentData.writeAll(source)

        // Bit 0x80 marks the last frame of a segment
        if ((frameFlags.flags and 128) != 128) return

        pushSegmentData(segmentId, segmentData)

        // Removing the entry lets a later frame with the same id start a new segment.
        segmentsData.remove(segmentId)
    }

    fun pushSegmentData(segmentId: SegmentId, segmentData: Buffer) {
        // A request already registered for this segment gets the data directly; otherwise it is
        // parked in pendingBuffers under that object's lock, creating a SyncSegmentBuffer on first
        // use.
        val buffer: SegmentBuffer? = requestsHolder.getRequestBuffer(segmentId)
        if (buffer == null) {
            synchronized(pendingBuffers) {
                val segmentBuffer = pendingBuffers.buffers.getOrPut(segmentId) {
                    SyncSegmentBuffer(segmentId, pendingBuffers.segmentBufferFactory.onBufferCloseListener)
                }
                segmentBuffer.write(segmentData)
            }
        } else {
            buffer.write(segmentData)
        }
    }
}
