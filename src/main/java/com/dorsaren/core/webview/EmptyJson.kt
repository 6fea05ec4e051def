package com.dorsaren.core.webview

import com.squareup.moshi.Moshi

/**
 * Represents an empty JSON object with no type constraint.
 */
internal object EmptyJson : JsonRepresented {
    /**
     * Fixed output; moshi goes unused since there are no fields.
     */
    override fun toJson(moshi: Moshi): String = "{}"

    override fun toString() = "{}"
}
