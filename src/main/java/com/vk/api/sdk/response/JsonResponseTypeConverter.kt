package com.vk.api.sdk.response

import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream

/**
 * Converts response bodies of a suitable content type to JSON
 */
interface JsonResponseTypeConverter {
    /**
     * The content type may be null, so implementations must accept null.
     */
    fun isSuitableForContentType(contentType: String?): Boolean

    /**
     * JSONException is for a malformed body and IOException is for a failed stream read.
     */
    @Throws(JSONException::class, IOException::class)
    fun convertResponseBody(inputStream: InputStream): JSONObject
}
