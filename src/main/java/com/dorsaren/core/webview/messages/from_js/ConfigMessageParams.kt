/*
 * Wraps an integer-to-integer config map read from the message body by whatever adapter Moshi
 * resolves for this class; the non-null cast makes a null result throw, so this factory never
 * returns null.
 */
package com.dorsaren.core.webview.messages.from_js

import android.util.SparseIntArray
import com.squareup.moshi.Moshi
import okio.Buffer

internal data class ConfigMessageParams(val configs: SparseIntArray) : MessageParams {

    companion object Factory : MessageParamsFactory<ConfigMessageParams> {

        override fun create(
            moshi: Moshi,
            buffer: Buffer,
        ): MessageParams = moshi.adapter(ConfigMessageParams::class.java).fromJson(buffer) as ConfigMessageParams
    }
}
