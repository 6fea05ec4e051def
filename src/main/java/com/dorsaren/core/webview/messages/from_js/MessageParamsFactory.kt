/*
 * Turns a message body buffer into its typed parameters, and implementations may return null.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import okio.Buffer

internal interface MessageParamsFactory<T : MessageParams> {
    fun create(
        moshi: Moshi,
        buffer: Buffer,
    ): MessageParams?
}
