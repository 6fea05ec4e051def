package com.vk.api.sdk.response

/**
 * Class to convert response bodies to JSONObject
 * @param responseTypeConverters - list of converters to use
 */
internal class ResponseBodyJsonConverter(
    val responseTypeConverters: List<JsonResponseTypeConverter>,
)
