/*
 * Converts SegmentRequestParams to and from a JSON object with exactly five fields: url,
 * cleanedUrl, segmentType, timeslot and quality. Reading walks the object's names in any order and
 * fills nullable locals. It then builds the data class, failing on any field that was absent or
 * set to null. Writing always emits all five fields in a fixed order, using the same per-type
 * adapters.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.webview.messages.SegmentRequestMessage.SegmentRequestParams

internal class SegmentRequestMessage_SegmentRequestParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentRequestParams>() {
    /**
     * selectName returns a name's position in this list, so the order must match the 0–4 branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url",
            "cleanedUrl", "segmentType", "timeslot", "quality")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    /**
     * Shared by segmentType and quality, since both are Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "segmentType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "timeslot")

    override fun toString(): String = buildString(64) {
    append("GeneratedJsonAdapter(").append("SegmentRequestMessage.SegmentRequestParams").append(')') }

    override fun fromJson(reader: JsonReader): SegmentRequestParams {
        // Nullable locals let fromJson tell a missing field from a set one. A repeated name
        // overwrites the earlier value.
        var url: String? = null
        var cleanedUrl: String? = null
        var segmentType: Int? = null
        var timeslot: Long? = null
        var quality: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws unexpectedNull immediately, rather
                // than waiting for the end of the object.
                0 ->
                        url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                1 ->
                        cleanedUrl = stringAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("cleanedUrl", "cleanedUrl", reader)
                2 ->
                        segmentType = intAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("segmentType", "segmentType", reader)
                3 ->
                        timeslot = longAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("timeslot", "timeslot", reader)
                4 ->
                        quality = intAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("quality", "quality", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For example, in {"url":"a","extra":1,...} the name and value of "extra" are
                    // both skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here never appeared in the object, so missingProperty reports it by
        // name.
        return SegmentRequestParams(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            cleanedUrl = cleanedUrl ?: throw Util.missingProperty("cleanedUrl", "cleanedUrl", reader),
            segmentType = segmentType ?: throw Util.missingProperty("segmentType", "segmentType", reader),
            timeslot = timeslot ?: throw Util.missingProperty("timeslot", "timeslot", reader),
            quality = quality ?: throw Util.missingProperty("quality", "quality", reader))
    }

    override fun toJson(writer: JsonWriter, value: SegmentRequestParams?) {
        if (value == null) {
            // A null value throws; writing JSON null requires a nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as the options list.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("cleanedUrl")
        stringAdapter.toJson(writer, value.cleanedUrl)
        writer.name("segmentType")
        intAdapter.toJson(writer, value.segmentType)
        writer.name("timeslot")
        longAdapter.toJson(writer, value.timeslot)
        writer.name("quality")
        intAdapter.toJson(writer, value.quality)
        writer.endObject()
    }
}
