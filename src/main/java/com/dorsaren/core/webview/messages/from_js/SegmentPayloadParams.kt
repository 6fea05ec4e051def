/*
 * Carries a payload string and an encoding string, both required, keyed by SegmentId; the Factory
 * decodes it from a JSON buffer via Moshi and throws through !! if the JSON is null.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentId
import okio.Buffer

@JsonClass(generateAdapter = true)
internal data class SegmentPayloadParams(override val segmentId: SegmentId, val payload: String, val encoding: String): SegmentParams {

    companion object Factory : MessageParamsFactory<SegmentPayloadParams> {

        override fun create(moshi: Moshi, json: Buffer): MessageParams {
            val adapter = moshi.adapter(SegmentPayloadParams::class.java)
            return adapter.fromJson(json)!!
        }

    }

}
