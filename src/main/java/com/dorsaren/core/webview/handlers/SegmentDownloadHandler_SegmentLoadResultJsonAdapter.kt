/*
 * Reads and writes SegmentDownloadHandler.SegmentLoadResult as a JSON object with a status string
 * and a nested stat object. fromJson passes the stat value to the SegmentLoadStat adapter from the
 * same Moshi instance, so the nested keys are checked there. toJson writes status and then stat.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentDownloadHandler_SegmentLoadResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SegmentDownloadHandler.SegmentLoadResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "stat")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val segmentLoadStatAdapter: JsonAdapter<SegmentDownloadHandler.SegmentLoadStat> =
      moshi.adapter(SegmentDownloadHandler.SegmentLoadStat::class.java, emptySet(), "stat")

  public override fun fromJson(reader: JsonReader): SegmentDownloadHandler.SegmentLoadResult {
    var status: String? = null
    var stat: SegmentDownloadHandler.SegmentLoadStat? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is status and 1 is stat, following options. An explicit null throws at once, a
      // repeated key keeps its last value, and unknown keys are skipped with their values.
      when (reader.selectName(this.options)) {
        0 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> stat = this.segmentLoadStatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stat",
            "stat", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required. For example, {"status":"ok"} reaches endObject and then throws from
    // missingProperty for stat.
    return SegmentDownloadHandler.SegmentLoadResult(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        stat = stat ?: throw Util.missingProperty("stat", "stat", reader)
        )
  }

  public override fun toJson(writer: JsonWriter,
      value_: SegmentDownloadHandler.SegmentLoadResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    this.stringAdapter.toJson(writer, value_.status)
    writer.name("stat")
    this.segmentLoadStatAdapter.toJson(writer, value_.stat)
    writer.endObject()
  }

  /**
   * Capacity 62 equals the output length: 21 prefix characters, 40 for the type name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("SegmentDownloadHandler.SegmentLoadResult").append(')')
  }
}
