/*
 * Maps SegmentDownloadHandler.SegmentLoadStat to and from a JSON object holding three whole-number
 * fields: payloadSize, ttfb and ttlb. One long adapter, fetched from Moshi once, decodes and
 * encodes all three values. fromJson builds the object only after the closing brace.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentDownloadHandler_SegmentLoadStatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SegmentDownloadHandler.SegmentLoadStat>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payloadSize", "ttfb", "ttlb")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "payloadSize")

  public override fun fromJson(reader: JsonReader): SegmentDownloadHandler.SegmentLoadStat {
    var payloadSize: Long? = null
    var ttfb: Long? = null
    var ttlb: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null throws through unexpectedNull, a repeated key overwrites the earlier value,
      // and unknown keys are skipped along with their value.
      when (reader.selectName(this.options)) {
        0 -> payloadSize = this.longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("payloadSize", "payloadSize", reader)
        1 -> ttfb = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttfb", "ttfb",
            reader)
        2 -> ttlb = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttlb", "ttlb",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys are required: {"payloadSize":1024,"ttfb":30} throws for ttlb after endObject.
    return SegmentDownloadHandler.SegmentLoadStat(
        payloadSize = payloadSize ?: throw Util.missingProperty("payloadSize", "payloadSize",
            reader),
        ttfb = ttfb ?: throw Util.missingProperty("ttfb", "ttfb", reader),
        ttlb = ttlb ?: throw Util.missingProperty("ttlb", "ttlb", reader)
        )
  }

  public override fun toJson(writer: JsonWriter,
      value_: SegmentDownloadHandler.SegmentLoadStat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written as payloadSize, ttfb, ttlb, whatever order they were read in.
    writer.beginObject()
    writer.name("payloadSize")
    this.longAdapter.toJson(writer, value_.payloadSize)
    writer.name("ttfb")
    this.longAdapter.toJson(writer, value_.ttfb)
    writer.name("ttlb")
    this.longAdapter.toJson(writer, value_.ttlb)
    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("SegmentDownloadHandler.SegmentLoadStat").append(')')
  }
}
