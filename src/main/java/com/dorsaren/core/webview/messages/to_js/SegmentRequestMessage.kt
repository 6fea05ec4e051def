/*
 * Builds a "segment.open" request for one segment under the caller's request id. It uses the same
 * method name as ManifestRequestMessage, but its params add quality and bufferSize. The params
 * serialize through Moshi, while both toString overrides produce log text only.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class SegmentRequestMessage(
    requestId: String,
    params: SegmentRequestParams
): NativeSendMessage(
    method = "segment.open",
    params = params,
    requestId = requestId
){
    @JsonClass(generateAdapter = true)
    data class SegmentRequestParams(
        val url: String,
        val cleanedUrl: String,
        val segmentType: Int,
        val timeslot: Long,
        val quality: Int,
        val bufferSize: Long
    ):JsonRepresented {
        override fun toJson(moshi: Moshi): String =
            moshi.adapter(SegmentRequestParams::class.java).toJson(this)

        /**
         * Prints url, cleanedUrl, type and timeslot, but leaves out quality and bufferSize.
         */
        override fun toString(): String = "{url:${url}, cleanUrl:${cleanedUrl}, type:${segmentType}}, timeslot:${timeslot}"
    }

    override fun toString(): String {
        return "SegmentRequestMessage(requestId:$requestId params=$params)"
    }

    companion object
}
