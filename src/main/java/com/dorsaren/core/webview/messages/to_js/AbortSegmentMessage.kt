/*
 * Builds the native-to-JS "segment.abort" message for one segment, always with an empty request
 * id. Its params turn themselves into JSON through the adapter that the supplied Moshi resolves
 * for AbortSegmentMessageParams.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class AbortSegmentMessage(
    segmentId: SegmentId
) : NativeSendMessage(
    method = "segment.abort",
    params = AbortSegmentMessageParams(segmentId),
    requestId = ""
) {
    @JsonClass(generateAdapter = true)
    class AbortSegmentMessageParams(
        val segmentId: SegmentId,
    ) : JsonRepresented {
        override fun toJson(moshi: Moshi): String =
            moshi.adapter(AbortSegmentMessageParams::class.java).toJson(this)
    }
}
