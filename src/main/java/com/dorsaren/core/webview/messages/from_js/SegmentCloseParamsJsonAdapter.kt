/*
 * Reads and writes SegmentCloseParams as a JSON object with a single segmentId member. fromJson
 * scans all members, keeps segmentId through the SegmentId adapter from Moshi and skips any other
 * key. It then requires that segmentId was seen. toJson writes only that key.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

// @formatter:off
internal class SegmentCloseParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SegmentCloseParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("segmentId")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java,
        emptySet(), "segmentId")

    override fun fromJson(reader: JsonReader): SegmentCloseParams {
        var segmentId: SegmentId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only index 0 exists; a JSON null value is thrown as unexpected-null, and a
                // repeated key keeps its last value.
                0 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentId", "segmentId", reader)
                -1 -> {
                    // Unlisted keys are skipped name and value together, so the reader stays on
                    // member boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object like {} or {"other":1} ends with segmentId still null and throws a
        // missing-property error.
        return SegmentCloseParams(
            segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SegmentCloseParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value.segmentId)
        writer.endObject()
    }

    /**
     * 40 = 21 prefix characters + 18 for the class name + 1 parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SegmentCloseParams").append(')')
    }

}
