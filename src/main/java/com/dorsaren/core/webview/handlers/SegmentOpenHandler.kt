/*
 * Tags a pending segment request with a segment id taken from a JSON value. invoke decodes the
 * segmentId and takes the request URL from the SegmentRequestMessage. While holding the facade
 * lock, it swaps the first holder with that URI for a new one that keeps the request and response
 * channel and adds the id.
 */
package com.dorsaren.core.webview.handlers

import android.net.Uri
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonValue
import com.dorsaren.core.webview.NativeSendMessage
import com.dorsaren.core.webview.SegmentsRequestsFacade
import com.dorsaren.core.webview.messages.SegmentRequestMessage

internal class SegmentOpenHandler(
    moshi: Moshi,
    private val segmentsRequestsFacade: SegmentsRequestsFacade
) : ResolveHandler {

    @JsonClass(generateAdapter = true)
    data class SegmentOpenParams(val segmentId: String)

    private val adapter = moshi.adapter(SegmentOpenParams::class.java)

    override operator fun invoke(message: NativeSendMessage, value: JsonValue) {
        /**
         * Each missing piece ends the call silently: a null decode, a message of another type,
         * other params, or no url.
         */
        val segmentParams = adapter.fromJson(value.jsonString) ?: return
        val segmentRequestMessage = (message as? SegmentRequestMessage) ?: return
        val messageParams =
            (segmentRequestMessage.params as? SegmentRequestMessage.SegmentRequestParams) ?: return
        val requestUrl = messageParams.url ?: return

        val uri = Uri.parse(requestUrl)
        // Replace the pending holder for this URI with one tagged by the segment id
        synchronized(segmentsRequestsFacade) {
            val holder = segmentsRequestsFacade.segments
                .firstOrNull { it.requestInternal.uri == uri } ?: return
            segmentsRequestsFacade.segments.remove(holder)
            segmentsRequestsFacade.segments.add(
                SegmentsRequestsFacade.SegmentHolder(
                    holder.requestInternal,
                    segmentParams.segmentId,
                    holder.responseChannel
                )
            )
        }
    }
}
