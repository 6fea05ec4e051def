/*
 * Reads and writes DownloadRequestDataDto as a JSON object with seven keys. fromJson collects each
 * known key into a nullable local and skips unknown keys. After endObject it builds the DTO and
 * throws for any required key that never appeared. timeout is the only field that may be missing
 * or null. toJson writes every key in declaration order and includes timeout even when it is null.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DownloadRequestDataDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownloadRequestDataDto>() {
    /**
     * selectName returns indexes 0 to 6 in this order, and these must match the when branches
     * below.
     */
    private val options = JsonReader.Options.of("url", "uri", "quality", "type", "duration", "bufferSize", "timeout")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    /**
     * Shared by quality and type.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "quality")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "duration")

    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "bufferSize")

    /**
     * Uses the boxed Long type, unlike longAdapter, so a JSON null for timeout is read as null
     * instead of being rejected.
     */
    private val nullableLongAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "timeout")

    override fun fromJson(reader: JsonReader): DownloadRequestDataDto? {
        var url: String? = null
        var uri: String? = null
        var quality: Int? = null
        var type: Int? = null
        var duration: Long? = null
        var bufferSize: Float? = null
        var timeout: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
                2 -> quality = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality", reader)
                3 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                5 -> bufferSize = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferSize", "bufferSize", reader)
                // There is no null check here, so both a JSON null and a missing key leave timeout
                // null.
                6 -> timeout = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required local that is still null means its key never appeared. For example, a body
        // without bufferSize throws missingProperty for bufferSize. When a key is duplicated, the
        // last value is kept.
        return DownloadRequestDataDto(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
            quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            bufferSize = bufferSize ?: throw Util.missingProperty("bufferSize", "bufferSize", reader),
            timeout = timeout,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DownloadRequestDataDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("uri")
        stringAdapter.toJson(writer, value_.uri)
        writer.name("quality")
        intAdapter.toJson(writer, value_.quality)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("bufferSize")
        floatAdapter.toJson(writer, value_.bufferSize)
        // timeout is written even when it is null. Whether that emits a null value or drops the
        // pair depends on the writer's serializeNulls setting.
        writer.name("timeout")
        nullableLongAdapter.toJson(writer, value_.timeout)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DownloadRequestDataDto)"
}
