/*
 * Reads and writes SegmentPayloadResult as a JSON object with two string members, payload and
 * encoding, via Moshi. Both members go through one shared String adapter. fromJson collects them
 * in any order and skips unknown keys. Only after endObject does it check that each member was
 * present. toJson always writes payload first, then encoding.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentPayloadRequestHandler_SegmentPayloadResultJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentPayloadRequestHandler.SegmentPayloadResult>() {
  /**
   * selectName returns 0 for payload and 1 for encoding, so the when branches in fromJson must
   * stay in step with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "encoding")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payload")

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("SegmentPayloadRequestHandler.SegmentPayloadResult").append(')')
  }

  override fun fromJson(reader: JsonReader): SegmentPayloadRequestHandler.SegmentPayloadResult {
    var payload: String? = null
    var encoding: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        // A null encoding is rejected here as well, so neither member can come out as null.
        1 -> encoding = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encoding",
            "encoding", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing members are checked in argument order, so an object lacking both reports payload as
    // the missing property.
    return SegmentPayloadRequestHandler.SegmentPayloadResult(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        encoding = encoding ?: throw Util.missingProperty("encoding", "encoding", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SegmentPayloadRequestHandler.SegmentPayloadResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    stringAdapter.toJson(writer, value_.payload)
    writer.name("encoding")
    stringAdapter.toJson(writer, value_.encoding)
    writer.endObject()
  }
}
