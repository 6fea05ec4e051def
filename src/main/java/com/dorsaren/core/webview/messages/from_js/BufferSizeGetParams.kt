/*
 * Carries no data: its factory ignores the Moshi instance, leaves the buffer unread and returns a
 * fresh empty parameter object.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import okio.Buffer

internal class BufferSizeGetParams : MessageParams {

    companion object Factory : MessageParamsFactory<BufferSizeGetParams> {
        override fun create(
            moshi: Moshi,
            buffer: Buffer,
        ) = BufferSizeGetParams()
    }
}
