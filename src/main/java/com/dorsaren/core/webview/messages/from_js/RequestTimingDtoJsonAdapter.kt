/*
 * Converts RequestTimingDto to and from a JSON object with six Long members. fromJson matches each
 * key against the options table and stores the value in a nullable local, skipping unknown keys.
 * It builds the DTO only once all six locals are set. toJson writes the keys in a fixed order.
 * Both directions share one Long adapter taken from Moshi at construction.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// @formatter:off
internal class RequestTimingDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestTimingDto>() {

    /**
     * Key order fixes the indices selectName returns: req_start is 0 and ttfinish is 5, so this
     * list and the when branches in fromJson must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("req_start", "tthave", "ttsent", "ttfb", "ttlb",
            "ttfinish")

    /**
     * One Long adapter is reused for all six fields because they share a type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "req_start")

    override fun fromJson(reader: JsonReader): RequestTimingDto {
        // Each local stays null until its key is read, which is how a missing key is told apart
        // from a present value once the object ends.
        var req_start: Long? = null
        var tthave: Long? = null
        var ttsent: Long? = null
        var ttfb: Long? = null
        var ttlb: Long? = null
        var ttfinish: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value wins; an explicit null is thrown as an
                // unexpected-null error instead of being stored.
                0 -> req_start = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("req_start", "req_start", reader)
                1 -> tthave = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tthave", "tthave", reader)
                2 -> ttsent = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttsent", "ttsent", reader)
                3 -> ttfb = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttfb", "ttfb", reader)
                4 -> ttlb = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttlb", "ttlb", reader)
                5 -> ttfinish = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttfinish", "ttfinish", reader)
                -1 -> {
                    // Unknown keys give -1; skipping both the name and the value keeps the reader
                    // aligned on the next member, so extra fields from the sender are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen throws a missing-property error, e.g. {"req_start":1} alone fails on
        // tthave, the first unset argument evaluated.
        return RequestTimingDto(
            req_start = req_start ?: throw Util.missingProperty("req_start", "req_start", reader),
            tthave = tthave ?: throw Util.missingProperty("tthave", "tthave", reader),
            ttsent = ttsent ?: throw Util.missingProperty("ttsent", "ttsent", reader),
            ttfb = ttfb ?: throw Util.missingProperty("ttfb", "ttfb", reader),
            ttlb = ttlb ?: throw Util.missingProperty("ttlb", "ttlb", reader),
            ttfinish = ttfinish ?: throw Util.missingProperty("ttfinish", "ttfinish", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestTimingDto?) {
        if (value == null) {
            // A null DTO has no JSON form here, so writing one fails rather than emitting null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, and every field is always
        // written.
        writer.beginObject()
        writer.name("req_start")
        longAdapter.toJson(writer, value.req_start)
        writer.name("tthave")
        longAdapter.toJson(writer, value.tthave)
        writer.name("ttsent")
        longAdapter.toJson(writer, value.ttsent)
        writer.name("ttfb")
        longAdapter.toJson(writer, value.ttfb)
        writer.name("ttlb")
        longAdapter.toJson(writer, value.ttlb)
        writer.name("ttfinish")
        longAdapter.toJson(writer, value.ttfinish)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 21 characters of prefix, 16 of the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RequestTimingDto").append(')')
    }
}
