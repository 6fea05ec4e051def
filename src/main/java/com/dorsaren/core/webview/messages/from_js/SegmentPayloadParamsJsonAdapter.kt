/*
 * Converts SegmentPayloadParams to and from a JSON object with segmentId, payload and encoding
 * members. fromJson collects each recognised member into a nullable local and discards unknown
 * keys. It constructs the object only when all three members were present and non-null. toJson
 * writes the three keys in declaration order. Two delegate adapters come from the Moshi instance
 * passed in.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

// @formatter:off
internal class SegmentPayloadParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SegmentPayloadParams>() {

    /**
     * Index 0 is segmentId, 1 is payload and 2 is encoding; the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId", "payload", "encoding")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java,
        emptySet(), "segmentId")

    /**
     * One String adapter handles both payload and encoding.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "payload")

    override fun fromJson(reader: JsonReader): SegmentPayloadParams {
        var segmentId: SegmentId? = null
        var payload: String? = null
        var encoding: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentId", "segmentId", reader)
                1 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                2 -> encoding = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encoding", "encoding", reader)
                -1 -> {
                    // Any unlisted key returns -1 and its value is skipped whole, so the sender
                    // may add fields without breaking decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so JSON missing both payload and encoding reports
        // payload as the missing property.
        return SegmentPayloadParams(
            segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
            encoding = encoding ?: throw Util.missingProperty("encoding", "encoding", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SegmentPayloadParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value.segmentId)
        writer.name("payload")
        stringAdapter.toJson(writer, value.payload)
        writer.name("encoding")
        stringAdapter.toJson(writer, value.encoding)
        writer.endObject()
    }

    /**
     * 42 = 21 prefix characters + 20 for the class name + 1 parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SegmentPayloadParams").append(')')
    }

}
