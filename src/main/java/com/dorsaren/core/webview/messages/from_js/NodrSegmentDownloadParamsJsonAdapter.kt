/*
 * Converts NodrSegmentDownloadParams to and from JSON with the keys segmentId, type, url and
 * timeout, all required. Reading stores each recognised key in a nullable local and skips unknown
 * keys. It constructs the object after endObject, so a missing key and an explicit null fail with
 * different errors. Writing emits the four keys in a fixed order.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

internal class NodrSegmentDownloadParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NodrSegmentDownloadParams>() {
    /**
     * selectName returns 0 to 3 in this order, matching the when branches.
     */
    private val options = JsonReader.Options.of("segmentId", "type", "url", "timeout")

    private val segmentIdAdapter = moshi.adapter<SegmentId>(SegmentId::class.java, emptySet(), "segmentId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    /**
     * Uses the primitive Long class, unlike the boxed type used for the optional timeout of
     * DownloadRequestDataDto, because timeout is required here.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "timeout")

    override fun fromJson(reader: JsonReader): NodrSegmentDownloadParams? {
        var segmentId: String? = null
        var type: String? = null
        var url: String? = null
        var timeout: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keeps only the id's value string, and the SegmentId is rebuilt at construction.
                0 -> segmentId = segmentIdAdapter.fromJson(reader)?.value ?: throw Util.unexpectedNull("segmentId", "segmentId", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url", "url", reader
                )
                3 -> timeout = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timeout", "timeout", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen is still null here and throws missingProperty; for example, JSON
        // without timeout fails on timeout. A repeated key keeps its last value.
        return NodrSegmentDownloadParams(
            segmentId = SegmentId(segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader)),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NodrSegmentDownloadParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value_.segmentId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("timeout")
        longAdapter.toJson(writer, value_.timeout)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NodrSegmentDownloadParams)"
}
