/*
 * Converts BypassMessage.Params to and from a JSON object with the string keys "url" and
 * "cleanedUrl", using one String adapter for both fields. When reading, unknown keys are skipped,
 * and both keys must be present and non-null.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.webview.messages.to_js.BypassMessage.Params

class BypassMessage_ParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Params>() {
  /**
   * The order of these names fixes indices 0 and 1, which pick the branch in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("url", "cleanedUrl")

  /**
   * The name "url" is passed here, yet this same adapter also reads and writes cleanedUrl.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): Params {
    var url: String? = null
    var cleanedUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        1 -> cleanedUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cleanedUrl",
            "cleanedUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"url":"a"} throws missingProperty for cleanedUrl, while
    // {"url":"a","cleanedUrl":"b","x":1} yields Params("a","b").
    return Params(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        cleanedUrl = cleanedUrl ?: throw Util.missingProperty("cleanedUrl", "cleanedUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Params?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    // Keys are written in declaration order, with url first.
    writer.name("cleanedUrl")
    stringAdapter.toJson(writer, value.cleanedUrl)
    writer.endObject()
  }

  /**
   * 42 is exactly the 21 + 21 characters appended.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BypassMessage.Params)") }
}
