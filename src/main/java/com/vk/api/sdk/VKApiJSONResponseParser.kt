/*
 * Declares a parser whose parse method takes no input, returns nothing, and may throw API, JSON,
 * execution or any other exception.
 */
package com.vk.api.sdk

import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException

import org.json.JSONException

internal interface VKApiJSONResponseParser<Result> {

    @Throws(VKApiException::class, JSONException::class, VKApiExecutionException::class, Exception::class)
    fun parse()
}
