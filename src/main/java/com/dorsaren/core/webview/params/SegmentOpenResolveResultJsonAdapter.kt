/*
 * Converts SegmentOpenResolveResult to and from a JSON object whose only required key is
 * "segmentId". The SegmentId value is delegated to Moshi's adapter for that type.
 */
package com.dorsaren.core.webview.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

class SegmentOpenResolveResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SegmentOpenResolveResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("segmentId")

  private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java,
      emptySet(), "segmentId")

  override fun fromJson(reader: JsonReader): SegmentOpenResolveResult {
    var segmentId: SegmentId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys other than segmentId are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null segmentId fails here, and a repeated key keeps the last value.
        0 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentId",
            "segmentId", reader)
      }
    }
    reader.endObject()
    // An object without segmentId, such as {}, throws missingProperty here instead of producing a
    // result.
    return SegmentOpenResolveResult(
        segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SegmentOpenResolveResult?) {
    if (value == null) {
      // Null is refused, and writing always yields exactly one segmentId key.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segmentId")
    segmentIdAdapter.toJson(writer, value.segmentId)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SegmentOpenResolveResult").append(')')
    }
}
