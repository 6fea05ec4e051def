/*
 * Decodes and encodes SegmentStatParams, whose four properties are all required. The timestamp is
 * read as a long, and result, request and timings are each handed to the Moshi adapter for their
 * own type. fromJson collects values into nullable locals during one pass and skips unknown keys.
 * It builds the object only after endObject, and fails on any key that is absent or null. toJson
 * writes the same four keys in the same order.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SegmentStatParamsJsonAdapter (
    moshi: Moshi
) : JsonAdapter<SegmentStatParams>() {

    /**
     * selectName returns an index into this list, and the branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp",
        "result",
        "request",
        "timings")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet<Annotation>(), "timestamp")

    private val segmentStatResultDtoAdapter: JsonAdapter<SegmentStatResultDto> =
        moshi.adapter<SegmentStatResultDto>(SegmentStatResultDto::class.java, emptySet<Annotation>(),
            "result")

    private val downloadRequestDataDtoAdapter: JsonAdapter<DownloadRequestDataDto> =
        moshi.adapter<DownloadRequestDataDto>(DownloadRequestDataDto::class.java,
            emptySet<Annotation>(), "request")

    private val requestTimingDtoAdapter: JsonAdapter<RequestTimingDto> =
        moshi.adapter<RequestTimingDto>(RequestTimingDto::class.java, emptySet<Annotation>(),
            "timings")

    /**
     * 39 = 21 characters for "GeneratedJsonAdapter(" + 17 for "SegmentStatParams" + 1 for ')'.
     */
    override fun toString(): String = buildString(capacity = 39) {
        append("GeneratedJsonAdapter(").append("SegmentStatParams").append(')')
    }

    override fun fromJson(reader: JsonReader): SegmentStatParams {
        // A null local means the key has not been seen yet. No property has a default value, so no
        // mask or reflective constructor is needed.
        var timestamp: Long? = null
        var result: SegmentStatResultDto? = null
        var request: DownloadRequestDataDto? = null
        var timings: RequestTimingDto? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once. A repeated key silently overwrites the earlier
                // value.
                0 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                    "timestamp",
                    reader)
                1 -> result = segmentStatResultDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                    "result",
                    reader)
                2 -> request = downloadRequestDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("request",
                    "request",
                    reader)
                3 -> timings = requestTimingDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timings",
                    "timings",
                    reader)
                -1 -> {
                    // For an unknown name (-1), both the name and its value must be consumed, or
                    // the next selectName would land on the value instead of a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Missing keys are checked in parameter order. For example, with both timestamp and
        // timings absent, the error names timestamp.
        return SegmentStatParams(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
            request = request ?: throw Util.missingProperty("request", "request", reader),
            timings = timings ?: throw Util.missingProperty("timings", "timings", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: SegmentStatParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order of the options list, so encoding and then decoding yields
        // the same four values.
        writer.beginObject()
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("result")
        segmentStatResultDtoAdapter.toJson(writer, value_.result)
        writer.name("request")
        downloadRequestDataDtoAdapter.toJson(writer, value_.request)
        writer.name("timings")
        requestTimingDtoAdapter.toJson(writer, value_.timings)
        writer.endObject()
    }
}
