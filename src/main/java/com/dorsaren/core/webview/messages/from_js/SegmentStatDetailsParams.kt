/*
 * Decodes incoming segment statistics details straight into StatDetails, which itself serves as
 * the MessageParams result, possibly null.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import com.dorsaren.core.StatDetails

import okio.Buffer

internal class SegmentStatDetailsParams {
    companion object Factory : MessageParamsFactory<StatDetails> {
        override fun create(
            moshi: Moshi,
            buffer: Buffer,
        ): MessageParams? = moshi.adapter(StatDetails::class.java).fromJson(buffer)
    }
}
