/*
 * Maps ManifestRequestParams to and from a JSON object with url, cleanedUrl, timeslot and
 * segmentType members using Moshi. The two strings share one adapter, while timeslot and
 * segmentType use adapters for the primitive long and int types. fromJson reads keys in any order
 * into nullable locals and skips unknown keys. It builds the params only once the object is
 * closed. toJson writes all four members in declaration order.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ManifestRequestMessage_ManifestRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ManifestRequestMessage.ManifestRequestParams>() {
  /**
   * Each name's position here is the index selectName returns, and it is matched by branches 0 to
   * 3 in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("url", "cleanedUrl", "timeslot", "segmentType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeslot")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "segmentType")

  override fun toString(): String = buildString(94) {
      append("GeneratedJsonAdapter(").append("ManifestRequestMessage.ManifestRequestParams").append(')')
  }

  override fun fromJson(reader: JsonReader): ManifestRequestMessage.ManifestRequestParams {
    var url: String? = null
    var cleanedUrl: String? = null
    // Nullable locals let a missing key be told apart from a real 0. An object without timeslot
    // therefore fails instead of defaulting, even though the two-argument constructor uses 0.
    var timeslot: Long? = null
    var segmentType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> cleanedUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cleanedUrl",
            "cleanedUrl", reader)
        2 -> timeslot = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeslot",
            "timeslot", reader)
        3 -> segmentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentType",
            "segmentType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, its last value is the one kept. The first absent member in argument
    // order is the one reported.
    return ManifestRequestMessage.ManifestRequestParams(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        cleanedUrl = cleanedUrl ?: throw Util.missingProperty("cleanedUrl", "cleanedUrl", reader),
        timeslot = timeslot ?: throw Util.missingProperty("timeslot", "timeslot", reader),
        segmentType = segmentType ?: throw Util.missingProperty("segmentType", "segmentType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ManifestRequestMessage.ManifestRequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("cleanedUrl")
    stringAdapter.toJson(writer, value_.cleanedUrl)
    writer.name("timeslot")
    longAdapter.toJson(writer, value_.timeslot)
    writer.name("segmentType")
    intAdapter.toJson(writer, value_.segmentType)
    writer.endObject()
  }
}
