/*
 * Completes a pending segment-open request once JS resolves it with a segment id. The send context
 * carries the original request and its send timestamp. The handler takes a buffer already queued
 * for that id in pendingBuffers, or creates a new one. It then registers the request in
 * requestHolder, starts the open-to-download measurement and resumes the waiting continuation with
 * a response that reads from the buffer.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.metrics.milestones.SegmentOpenToDownloadMilestone
import com.dorsaren.core.utils.Log
import com.dorsaren.core.webview.PendingBuffers
import com.dorsaren.core.webview.RequestsHolder
import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.params.SegmentOpenResolveResult
import com.dorsaren.core.webview.segment_buffer.SegmentBufferFactory
import com.dorsaren.core.webview.segment_buffer.SyncSegmentBuffer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OpenSegmentHandler(
    val requestHolder: RequestsHolder,
    val pendingBuffers: PendingBuffers,
    val segmentBufferFactory: SegmentBufferFactory,
    val timeMilestoneMeasurer: TimeMilestoneMeasurer
) : BaseResolveHandler<SegmentOpenResolveResult>(SegmentOpenResolveResult::class) {

    class OpenSegmentParams(val request: RequestInternal, val sendOpenSegmentTimestamp: Long)

    override fun doHandle(context: SendMessageContext, params: SegmentOpenResolveResult) {

        val result = params
        /**
         * The context must carry OpenSegmentParams; any other type throws here, and the base
         * invoke only logs it.
         */
        val requestParams = context.params as OpenSegmentParams
        val segmentId = result.segmentId

        /**
         * A duplicate segment id fails the waiting caller with IllegalStateException and leaves
         * the existing entry untouched.
         */
        if (requestHolder.requests.contains(segmentId)) {
            Log.e("request holder already contains segmentId:$segmentId")
            context.continuation.resumeWithException(IllegalStateException("Already has request with segmentId:$segmentId"))
        } else {

            // Removing the buffer under the pendingBuffers lock hands a queued buffer to this
            // request at most once; if none is queued, a fresh SyncSegmentBuffer is used.
            val segmentBuffer = synchronized(pendingBuffers) {
                val segmentBuffer = pendingBuffers.buffers.remove(segmentId)
                segmentBuffer
            } ?: SyncSegmentBuffer(segmentId, segmentBufferFactory.onBufferCloseListener)

            val response = ResponseInternal(
                requestParams.request.uri,
                segmentBuffer.inputStream()
            )

            val requestHolderObject = RequestsHolder.SegmentRequestHolder(requestParams.request, segmentId, segmentBuffer)
            timeMilestoneMeasurer.startMeasure(SegmentOpenToDownloadMilestone(segmentId, requestParams.sendOpenSegmentTimestamp))
            requestHolder.requests[segmentId] = requestHolderObject
            // Resuming comes last, so the entry and measurement already exist when the caller gets
            // the response.
            context.continuation.resume(response)
        }
    }
}
