/*
 * Converts CdnSegmentDownloadParams to and from JSON objects with the keys segmentId, type and
 * url, all required. Reading walks the object once and keeps each known field in a nullable local.
 * It skips unknown keys and builds the object only after endObject, so every required field can be
 * checked at that point. Writing emits the three keys in a fixed order.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

internal class CdnSegmentDownloadParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CdnSegmentDownloadParams>() {
    /**
     * The position in this list sets what selectName returns (segmentId 0, type 1, url 2), so any
     * reordering must also change the when branches.
     */
    private val options = JsonReader.Options.of("segmentId", "type", "url")

    private val segmentIdAdapter = moshi.adapter<SegmentId>(SegmentId::class.java, emptySet(), "segmentId")

    /**
     * A single String adapter serves both type and url.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): CdnSegmentDownloadParams? {
        var segmentId: String? = null
        var type: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The id is reduced to its value string and turned back into a SegmentId at
                // construction. An explicit JSON null throws here, while a missing key is caught
                // after the loop.
                0 -> segmentId = segmentIdAdapter.fromJson(reader)?.value ?: throw Util.unexpectedNull("segmentId", "segmentId", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the input is still null here and throws missingProperty. If a key
        // repeats, its last value wins.
        return CdnSegmentDownloadParams(
            segmentId = SegmentId(segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader)),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CdnSegmentDownloadParams?,
    ) {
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
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CdnSegmentDownloadParams)"
}
