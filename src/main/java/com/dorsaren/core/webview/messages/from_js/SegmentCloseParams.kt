/*
 * Carries one SegmentId as TerminalParams; the Factory decodes it from a JSON buffer through
 * Moshi, and the !! throws if the buffer holds JSON null.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentId
import okio.Buffer

@JsonClass(generateAdapter = true)
internal data class SegmentCloseParams(override val segmentId: SegmentId): TerminalParams {

    companion object Factory : MessageParamsFactory<SegmentCloseParams> {

        override fun create(moshi: Moshi, json: Buffer): MessageParams {
            val adapter = moshi.adapter(SegmentCloseParams::class.java)
            return adapter.fromJson(json)!!
        }

    }

}
