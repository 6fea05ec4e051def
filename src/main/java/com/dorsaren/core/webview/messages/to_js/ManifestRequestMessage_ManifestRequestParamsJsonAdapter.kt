/*
 * Reads and writes ManifestRequestParams as a JSON object with url, cleanedUrl, timeslot and
 * segmentType, using separate String, Long and Int adapters from the supplied Moshi. All four keys
 * are required when reading, so the defaults of the two-argument constructor never apply here. A
 * missing timeslot throws instead of becoming 0.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.webview.messages.to_js.ManifestRequestMessage.ManifestRequestParams

class ManifestRequestMessage_ManifestRequestParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ManifestRequestParams>() {
  /**
   * This order fixes indices 0 to 3, which fromJson matches.
   */
  val options: JsonReader.Options =
      JsonReader.Options.of("url", "cleanedUrl", "timeslot", "segmentType")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * Long::class.java is the primitive long class, so a fractional JSON number such as 1.5 is
   * rejected rather than truncated.
   */
  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timeslot")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "segmentType")

  override fun fromJson(reader: JsonReader): ManifestRequestParams {
    var url: String? = null
    var cleanedUrl: String? = null
    // Nullable locals record which keys have appeared, because 0 is a valid value and so cannot
    // stand for absent.
    var timeslot: Long? = null
    var segmentType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        1 -> cleanedUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cleanedUrl",
            "cleanedUrl", reader)
        // A JSON null for timeslot throws unexpectedNull rather than falling back to 0.
        2 -> timeslot = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeslot", "timeslot",
            reader)
        3 -> segmentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentType",
            "segmentType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested objects or arrays, so extra keys
          // sent by the other side do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"url":"u","cleanedUrl":"c","timeslot":5} throws missingProperty for
    // segmentType.
    return ManifestRequestParams(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        cleanedUrl = cleanedUrl ?: throw Util.missingProperty("cleanedUrl", "cleanedUrl", reader),
        timeslot = timeslot ?: throw Util.missingProperty("timeslot", "timeslot", reader),
        segmentType = segmentType ?: throw Util.missingProperty("segmentType", "segmentType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ManifestRequestParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("cleanedUrl")
    stringAdapter.toJson(writer, value.cleanedUrl)
    // Timeslot and segmentType are written as JSON numbers, not strings.
    writer.name("timeslot")
    longAdapter.toJson(writer, value.timeslot)
    writer.name("segmentType")
    intAdapter.toJson(writer, value.segmentType)
    writer.endObject()
  }

  /**
   * 66 is exactly the 21 + 45 characters appended.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("ManifestRequestMessage.ManifestRequestParams)") }
}
