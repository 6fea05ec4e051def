/*
 * Tracks pending segment requests and delivers their bodies. A caller gets or creates a
 * SegmentHolder for a request uri. writeSegmentData then finds the holder by segment id and drains
 * the segment bytes. It saves a copy in SegmentsStorage, sends a ResponseInternal on the holder's
 * channel, and returns the size and timing metrics. The holder list is guarded by this object's
 * monitor.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

import okio.Buffer
import okio.BufferedSource

internal class SegmentsRequestsFacade(
    private val scope: CoroutineScope,
    val storage: SegmentsStorage
) {

    /**
     * Only the synchronized methods lock this list. Other code that touches it must lock this same
     * object, as WebRequestHandler.release does.
     */
    val segments: MutableList<SegmentHolder> = mutableListOf()

    data class SegmentHolder(
        val requestInternal: RequestInternal,
        val segmentId: String,
        val responseChannel: Channel<ResponseInternal>
    )

    @Synchronized
    fun getHolderBySegmentId(segmentId: String): SegmentHolder? {
        return segments.find { it.segmentId == segmentId }
    }

    /**
     * The holder waiting for this request's uri, or a new one; its segment id stays empty until
     * JS answers "segment.open" for the uri.
     */
    @Synchronized
    fun getOrCreateSegmentHolder(request: RequestInternal): SegmentHolder {
        // Matching uses uri equality, so two requests for the same uri share one holder and one
        // channel.
        return segments.find { it.requestInternal.uri == request.uri }
            ?: SegmentHolder(request, "", Channel(Channel.CONFLATED)).also { segments.add(it) }
    }

    @Synchronized
    fun removeRequest(segmentId: String) {
        // Removes every holder with this id, and an unknown id removes nothing.
        segments.removeAll { it.segmentId == segmentId }
    }

    fun writeSegmentData(segmentId: String, timestamp: Long, source: BufferedSource): SegmentReadMetrics {
        // Throws IllegalStateException when no holder has this id, before any byte is read.
        val holder = getHolderBySegmentId(segmentId) ?: error("No such segment request with segmentId: $segmentId")
        val metricsContext = SegmentLoadMetricsContext(
            startTimestamp = timestamp
        )
        val buffer = Buffer()
        // size counts all bytes read. len holds the last read's count and is -1 at end of stream.
        // firstByte stays true until the first non-empty read.
        var (size, len, firstByte) = Triple(0L, 0, true)
        val byteArray = ByteArray(4096)
        // Copies in chunks of up to 4096 bytes until read returns -1. A read of 0 adds nothing and
        // loops again.
        while (len != -1) {
            len = source.read(byteArray)
            if (len > 0) {
                size += len
                buffer.write(byteArray, 0, len)
                if (firstByte) {
                    metricsContext.firstBytesTimestamp = System.currentTimeMillis()
                    firstByte = false
                }
            }
        }
        metricsContext.size = size
        metricsContext.lastByteTimeStamp = System.currentTimeMillis()
        // Storage gets a copy, so the original buffer remains whole for the response stream sent
        // below.
        storage.save(segmentId, buffer.copy())
        // The channel is conflated, so trySend does not suspend and a newer response replaces one
        // not yet received. On a closed channel the send fails without throwing.
        holder.responseChannel.trySend(ResponseInternal(
            uri = holder.requestInternal.uri,
            stream = buffer.inputStream(),
            contentLength = size.toInt(),
            headers = mapOf()
        ))
        return SegmentReadMetrics(
            size = metricsContext.size,
            ttfb = (metricsContext.firstBytesTimestamp - metricsContext.startTimestamp),
            ttlb = (metricsContext.lastByteTimeStamp - metricsContext.startTimestamp)
        )
    }

    /**
     * Size is in bytes, and both times are differences from the caller's timestamp.
     */
    data class SegmentReadMetrics(
        val size: Long,
        val ttfb: Long,
        val ttlb: Long
    )

    private class SegmentLoadMetricsContext(
        var size: Long = 0L,
        var firstBytesTimestamp: Long = 0L,
        var lastByteTimeStamp: Long = 0L,
        var startTimestamp: Long = 0L
    )
}
