/*
 * Converts SegmentOpenHandler.SegmentOpenParams to and from the one-key object {"segmentId":
 * "..."} that SegmentOpenHandler decodes before tagging a request. fromJson keeps only segmentId
 * and skips every other key, and toJson writes that single key.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentOpenHandler_SegmentOpenParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SegmentOpenHandler.SegmentOpenParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("segmentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "segmentId")

  public override fun fromJson(reader: JsonReader): SegmentOpenHandler.SegmentOpenParams {
    var segmentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null throws immediately; if segmentId appears twice, the later value wins.
      when (reader.selectName(this.options)) {
        0 -> segmentId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentId",
            "segmentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input without segmentId, for example {}, throws from missingProperty here, and
    // SegmentOpenHandler does not catch it.
    return SegmentOpenHandler.SegmentOpenParams(
        segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: SegmentOpenHandler.SegmentOpenParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segmentId")
    this.stringAdapter.toJson(writer, value_.segmentId)
    writer.endObject()
  }

  /**
   * Capacity 58 matches the result: 21 prefix characters, 36 for the type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("SegmentOpenHandler.SegmentOpenParams").append(')')
  }
}
