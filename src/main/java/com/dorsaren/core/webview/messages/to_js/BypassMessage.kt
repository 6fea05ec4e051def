/*
 * Builds the "segment.bypass" message under the caller's request id. It carries both the raw url
 * and its cleaned form, and Params turns itself into JSON through Moshi's adapter for Params.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class BypassMessage(url: String, cleanedUrl: String, requestId: String) : NativeSendMessage(
    method = "segment.bypass",
    params = Params(url, cleanedUrl),
    requestId = requestId
) {

    @JsonClass(generateAdapter = true)
    class Params(val url: String, val cleanedUrl: String) : JsonRepresented {
        override fun toJson(moshi: Moshi): String = moshi.adapter(Params::class.java).toJson(this)
    }
}
