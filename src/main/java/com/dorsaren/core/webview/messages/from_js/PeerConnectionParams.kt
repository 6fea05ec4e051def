/*
 * Decodes incoming parameters as a PeerConnectionId, then builds a fresh PeerConnectionId from its
 * id field.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import com.dorsaren.core.PeerConnectionId

import okio.Buffer

internal class PeerConnectionParams {
    companion object Factory : MessageParamsFactory<PeerConnectionId> {
        /**
         * Yields null when decoding gives null or the decoded id is null.
         */
        override fun create(
            moshi: Moshi,
            buffer: Buffer,
        ): MessageParams? = moshi
            .adapter(PeerConnectionId::class.java)
            .fromJson(buffer)
            ?.id
            ?.let { PeerConnectionId(it) }
    }
}
