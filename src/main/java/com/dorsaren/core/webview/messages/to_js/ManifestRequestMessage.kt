/*
 * Builds a "segment.open" manifest request with an empty request id. Its params hold the url, the
 * cleaned url, a timeslot and a segment type. The two-argument constructor sets timeslot and
 * segmentType to 0, and the params' toString builds the JSON-like text that the outer toString
 * embeds.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class ManifestRequestMessage(params: ManifestRequestParams): NativeSendMessage(
    method = "segment.open",
    params = params,
    requestId = ""
) {
    @JsonClass(generateAdapter = true)
    data class ManifestRequestParams(
        val url: String,
        val cleanedUrl: String,
        val timeslot: Long,
        val segmentType: Int
    ):JsonRepresented {
        constructor(url: String, cleanedUrl: String) : this(url, cleanedUrl, 0L, 0)

        override fun toJson(moshi: Moshi): String =
            moshi.adapter(ManifestRequestParams::class.java).toJson(this)

        /**
         * Meant for logging only: values are inserted without quotes, so toJson, not this text, is
         * what produces the real JSON.
         */
        override fun toString(): String =
            "{\"url\":" +
                    "${url}, \"cleanedUrl\":" +
                    "${cleanedUrl}, \"timeslot\":" +
                    "${timeslot}, \"segmentType:" +
                    "${segmentType} }"
    }

    override fun toString(): String {
        return "ManifestRequestMessage(params=$params)"
    }

    companion object
}
