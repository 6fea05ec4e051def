/*
 * Reads and writes NativeConfigs as a JSON object with one apiKey string. Reading matches keys by
 * index through a prebuilt name table, skips unknown keys with their values, and throws if apiKey
 * is null or absent. Writing throws on a null value.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.webview.JsConfigProvider.NativeConfigs

internal class JsConfigProvider_NativeConfigsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NativeConfigs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("apiKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiKey")

  public override fun fromJson(reader: JsonReader): NativeConfigs {
    var apiKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options: 0 for apiKey, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKey",
            "apiKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If apiKey appears twice, the last value wins; if it never appears, this throws.
    return NativeConfigs(
        apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NativeConfigs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiKey")
    stringAdapter.toJson(writer, value_.apiKey)
    writer.endObject()
  }

  /**
   * The capacity 52 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 30 for
   * the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("JsConfigProvider.NativeConfigs").append(')') }
}
