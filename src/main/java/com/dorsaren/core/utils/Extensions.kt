/*
 * Helpers for getting a throwable's message with a fallback to its cause, and for building a JSON
 * string by running a JsonWriter block over an in-memory buffer.
 */
package com.dorsaren.core.utils

import com.squareup.moshi.JsonWriter

import okio.Buffer

internal fun Throwable.detailedMessage(): String {
    return message ?: cause?.message ?: ""
}

internal inline fun writeJson(writeJson: JsonWriter.() -> Unit): String {
    return Buffer().use { sink ->
        JsonWriter.of(sink).apply(writeJson)
        return@use sink.readUtf8()
    }
}
