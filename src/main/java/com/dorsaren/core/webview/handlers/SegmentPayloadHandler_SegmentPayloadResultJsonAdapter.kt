/*
 * Converts SegmentPayloadResult to and from a JSON object with two numeric fields, ttreceive and
 * ttdecode. Reading matches names against an options table, skips unknown keys and rejects null or
 * absent fields. Writing emits both fields in a fixed order.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentPayloadHandler_SegmentPayloadResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentPayloadHandler.SegmentPayloadResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ttreceive", "ttdecode")

  /**
   * The adapter is for the primitive long type, so a JSON null is read as null rather than as
   * zero.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "ttreceive")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SegmentPayloadHandler.SegmentPayloadResult").append(')') }

  override fun fromJson(reader: JsonReader): SegmentPayloadHandler.SegmentPayloadResult {
    // Boxed nullable locals tell an absent key apart from a present value of 0.
    var ttreceive: Long? = null
    var ttdecode: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example "ttreceive": null throws here instead of defaulting.
        0 -> ttreceive = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ttreceive", "ttreceive", reader)
        1 -> ttdecode = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ttdecode", "ttdecode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"ttreceive":5} alone fails here on ttdecode.
    return SegmentPayloadHandler.SegmentPayloadResult(
        ttreceive = ttreceive ?: throw Util.missingProperty("ttreceive", "ttreceive", reader),
        ttdecode = ttdecode ?: throw Util.missingProperty("ttdecode", "ttdecode", reader)
        )
  }

  /**
   * A null result object throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SegmentPayloadHandler.SegmentPayloadResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ttreceive")
    longAdapter.toJson(writer, value_.ttreceive)
    writer.name("ttdecode")
    longAdapter.toJson(writer, value_.ttdecode)
    writer.endObject()
  }
}
