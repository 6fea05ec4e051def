/*
 * Defines the message sent under the name "segment.open". It hands that name, its params and an
 * empty third argument to NativeSendMessage. The params turn themselves into JSON through Moshi.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class ManifestRequestMessage(params: ManifestRequestParams) : NativeSendMessage(
    "segment.open",
    params,
    ""
) {
    override fun toString(): String = "ManifestRequestMessage(params=$params)"

    @JsonClass(generateAdapter = true)
    data class ManifestRequestParams(
        val url: String,
        val cleanedUrl: String,
        val timeslot: Long,
        val segmentType: Int
    ) : JsonRepresented {
        /**
         * The two-argument form sets both timeslot and segmentType to 0.
         */
        constructor(url: String, cleanedUrl: String) : this(
            url = url,
            cleanedUrl = cleanedUrl,
            0,
            0
        )

        override fun toJson(moshi: Moshi): String =
            moshi.adapter(ManifestRequestParams::class.java).toJson(this)
    }

    companion object
}
