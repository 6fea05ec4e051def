package com.dorsaren.core.webview

import com.squareup.moshi.Moshi

/**
 * A value sent to JS as JSON text.
 */
interface JsonRepresented {
    fun toJson(moshi: Moshi): String
}
