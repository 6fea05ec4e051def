/*
 * Converts between SegmentPayloadRequestParams and a JSON object with a single segmentId string
 * member, using Moshi. fromJson walks the object's keys once and matches each one by its index in
 * the options table. It keeps the segmentId string, skips any other key, and builds the params
 * only after the object is closed. It fails if the key was absent or null. toJson writes the one
 * field back under the same name.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentPayloadRequestHandler_SegmentPayloadRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentPayloadRequestHandler.SegmentPayloadRequestParams>() {
  /**
   * selectName returns index 0 for segmentId, and the when branches in fromJson depend on that
   * position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("segmentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "segmentId")

  override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("SegmentPayloadRequestHandler.SegmentPayloadRequestParams").append(')')
  }

  override fun fromJson(reader: JsonReader): SegmentPayloadRequestHandler.SegmentPayloadRequestParams {
    var segmentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once rather than leaving segmentId unset, and a repeated key
        // overwrites the earlier value.
        0 -> segmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentId",
            "segmentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SegmentPayloadRequestHandler.SegmentPayloadRequestParams(
        segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SegmentPayloadRequestHandler.SegmentPayloadRequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segmentId")
    stringAdapter.toJson(writer, value_.segmentId)
    writer.endObject()
  }
}
