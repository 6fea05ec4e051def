/*
 * Carries the PeeringMode chosen in a resolve message. Its factory parses the whole buffer as JSON
 * with Moshi's adapter for this class and casts the result, so a null result throws instead of
 * being returned.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.PeeringMode
import okio.Buffer

@JsonClass(generateAdapter = true)
internal class PeeringModeResolveParams(val mode: PeeringMode) : MessageParams {

    companion object Factory : MessageParamsFactory<PeeringModeResolveParams> {
        override fun create(
            moshi: Moshi,
            buffer: Buffer,
        ): MessageParams = moshi.adapter(PeeringModeResolveParams::class.java).fromJson(buffer) as PeeringModeResolveParams
    }
}
