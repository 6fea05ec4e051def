/*
 * Converts SegmentRequestParams to and from a JSON object with six required fields: url,
 * cleanedUrl, segmentType, timeslot and quality, plus bufferSize. Reading walks the object once
 * and keeps each recognised value in a nullable local. The object is built only after endObject,
 * so a missing key or an explicit null fails instead of leaving a default. Writing always emits
 * all six keys in the same fixed order. One adapter per value type is fetched from Moshi at
 * construction and shared by every field of that type.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentRequestMessage_SegmentRequestParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SegmentRequestMessage.SegmentRequestParams>() {

  /**
   * Each name's position here is the index that selectName returns, so this order must stay in
   * step with the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "cleanedUrl", "segmentType",
      "timeslot", "quality", "bufferSize")

  /**
   * Shared by url and cleanedUrl. The field name passed here is only the one Moshi attaches to
   * this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * Shared by segmentType and quality.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "segmentType")

  /**
   * Shared by timeslot and bufferSize.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timeslot")

  override fun fromJson(reader: JsonReader): SegmentRequestMessage.SegmentRequestParams {
    // A local that is still null after the loop means its key never appeared. A duplicate key
    // simply overwrites the earlier value.
    var url: String? = null
    var cleanedUrl: String? = null
    var segmentType: Int? = null
    var timeslot: Long? = null
    var quality: Int? = null
    var bufferSize: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values, including nested objects, are skipped, so extra fields
          // from the sender are tolerated.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is rejected here as unexpectedNull, which keeps it apart from an
        // absent key, reported later as missingProperty.
        0 -> url = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> cleanedUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cleanedUrl", "cleanedUrl", reader)
        2 -> segmentType = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("segmentType", "segmentType", reader)
        3 -> timeslot = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("timeslot", "timeslot", reader)
        4 -> quality = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("quality", "quality", reader)
        5 -> bufferSize = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("bufferSize", "bufferSize", reader)
      }
    }
    reader.endObject()
    // Checks run in argument order. For example, an object holding only url and cleanedUrl fails
    // on segmentType first.
    return SegmentRequestMessage.SegmentRequestParams(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        cleanedUrl = cleanedUrl ?: throw Util.missingProperty("cleanedUrl", "cleanedUrl", reader),
        segmentType = segmentType ?: throw Util.missingProperty("segmentType", "segmentType",
            reader),
        timeslot = timeslot ?: throw Util.missingProperty("timeslot", "timeslot", reader),
        quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
        bufferSize = bufferSize ?: throw Util.missingProperty("bufferSize", "bufferSize", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SegmentRequestMessage.SegmentRequestParams?) {
    if (value == null) {
      // Only non-null values are written. Callers with nullable values need the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("cleanedUrl")
    stringAdapter.toJson(writer, value.cleanedUrl)
    writer.name("segmentType")
    intAdapter.toJson(writer, value.segmentType)
    writer.name("timeslot")
    longAdapter.toJson(writer, value.timeslot)
    writer.name("quality")
    intAdapter.toJson(writer, value.quality)
    writer.name("bufferSize")
    longAdapter.toJson(writer, value.bufferSize)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SegmentRequestMessage.SegmentRequestParams").append(')')
    }
}
