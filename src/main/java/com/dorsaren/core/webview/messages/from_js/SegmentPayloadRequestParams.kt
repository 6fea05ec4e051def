/*
 * Holds a SegmentId and a ws flag that defaults to false in the constructor; the Factory decodes
 * an instance from a JSON buffer through Moshi's adapter for this class, throwing via !! on JSON
 * null.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentId
import okio.Buffer

@JsonClass(generateAdapter = true)
internal data class SegmentPayloadRequestParams(
    override val segmentId: SegmentId,
    val ws: Boolean = false
) : SegmentParams {

    companion object Factory : MessageParamsFactory<SegmentPayloadRequestParams> {

        override fun create(moshi: Moshi, json: Buffer): MessageParams {
            val adapter = moshi.adapter(SegmentPayloadRequestParams::class.java)
            return adapter.fromJson(json)!!
        }

    }

}
