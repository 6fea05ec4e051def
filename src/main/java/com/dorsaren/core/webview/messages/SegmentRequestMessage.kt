/*
 * Defines the native "segment.open" request sent to JS. It carries the segment URL, the cleaned
 * URL, the segment type and quality as ordinals, and a timeslot. Moshi serializes the params
 * through the adapter it resolves for SegmentRequestParams.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class SegmentRequestMessage(requestId: String, params: SegmentRequestParams) :
    NativeSendMessage("segment.open", params, requestId) {

    @JsonClass(generateAdapter = true)
    data class SegmentRequestParams(
        val url: String,
        val cleanedUrl: String,
        val segmentType: Int,
        val timeslot: Long,
        val quality: Int,
    ) : JsonRepresented {

        override fun toJson(moshi: Moshi): String {
            // Moshi looks up the adapter for this class each time toJson is called.
            val adapter = moshi.adapter(SegmentRequestParams::class.java)
            return adapter.toJson(this)
        }

        override fun toString(): String {
            // Quality is left out of this log text.
            return "{url:$url, cleanUrl:$cleanedUrl, type:$segmentType}, timeslot:$timeslot"
        }
    }

    override fun toString(): String {
        return "SegmentRequestMessage(params=$params)"
    }

    companion object
}
