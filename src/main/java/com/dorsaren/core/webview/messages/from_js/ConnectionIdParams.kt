/*
 * Decodes an incoming message's parameters into a value class that holds one nullable connection
 * id and serves as MessageParams.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import okio.Buffer

@JsonClass(generateAdapter = true)
@JvmInline
internal value class ConnectionIdParams(
    val connectionId: String?,
) : MessageParams {
    companion object Factory : MessageParamsFactory<ConnectionIdParams> {
        /**
         * Decodes with the generated Moshi adapter, so the result may be null.
         */
        override fun create(
            moshi: Moshi,
            buffer: Buffer,
        ): MessageParams? = moshi.adapter(ConnectionIdParams::class.java).fromJson(buffer)
    }
}
