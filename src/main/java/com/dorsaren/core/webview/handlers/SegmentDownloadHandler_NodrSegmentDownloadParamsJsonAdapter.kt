/*
 * Converts the four-key JSON object with type, segmentId, url and timeout to and from
 * SegmentDownloadHandler.NodrSegmentDownloadParams. fromJson reads the keys once, in any order,
 * and decodes each value through one shared string adapter or a long adapter. It builds the object
 * only after the closing brace. toJson writes the same four keys back in a fixed order, and the
 * adapter keeps no state between calls.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentDownloadHandler_NodrSegmentDownloadParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SegmentDownloadHandler.NodrSegmentDownloadParams>() {
  /**
   * The when in fromJson switches on this order: type is 0, segmentId 1, url 2 and timeout 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "segmentId", "url",
      "timeout")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeout")

  public override fun fromJson(reader: JsonReader): SegmentDownloadHandler.NodrSegmentDownloadParams
      {
    var type: String? = null
    var segmentId: String? = null
    var url: String? = null
    var timeout: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null on any of the four keys throws at once. A repeated key keeps its last
      // value, and any other key is skipped together with its whole value.
      when (reader.selectName(this.options)) {
        0 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> segmentId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "segmentId", "segmentId", reader)
        2 -> url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        3 -> timeout = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout",
            "timeout", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four keys are required: a key that never appeared makes Util.missingProperty throw a
    // JsonDataException that names it.
    return SegmentDownloadHandler.NodrSegmentDownloadParams(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader)
        )
  }

  public override fun toJson(writer: JsonWriter,
      value_: SegmentDownloadHandler.NodrSegmentDownloadParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.name("segmentId")
    this.stringAdapter.toJson(writer, value_.segmentId)
    writer.name("url")
    this.stringAdapter.toJson(writer, value_.url)
    writer.name("timeout")
    this.longAdapter.toJson(writer, value_.timeout)
    writer.endObject()
  }

  /**
   * Capacity 70 is the exact result length: 21 prefix characters, 48 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("SegmentDownloadHandler.NodrSegmentDownloadParams").append(')')
  }
}
