/*
 * A failure reply that handlers return as JSON. Status defaults to "fail", and toJson writes it
 * with the Moshi adapter generated for the class.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented

@JsonClass(generateAdapter = true)
data class JsHandlerError(
    val status: String = "fail",
    val code: Int,
    val reason: String
): JsonRepresented {

    override fun toJson(moshi: Moshi): String {
        return moshi.adapter(JsHandlerError::class.java).toJson(this)
    }
}
