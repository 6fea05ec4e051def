/*
 * Sealed SegmentParams base holding a type string; its Factory decodes a JSON buffer through
 * whatever adapter the given Moshi supplies for this sealed type.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import okio.Buffer

internal sealed class SegmentDownloadParams(val type: String) : SegmentParams {

    companion object Factory : MessageParamsFactory<SegmentDownloadParams> {

        override fun create(moshi: Moshi, json: Buffer): MessageParams {
            val adapter = moshi.adapter(SegmentDownloadParams::class.java)
            return adapter.fromJson(json)!!
        }

    }

}
