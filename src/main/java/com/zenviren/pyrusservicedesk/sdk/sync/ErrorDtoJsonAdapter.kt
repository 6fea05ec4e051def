/*
 * Reads and writes an error object as JSON with optional text and code keys, using nullable
 * delegate adapters from the supplied Moshi instance.
 */
package com.zenviren.pyrusservicedesk.sdk.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ErrorDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorDto>() {
  /**
   * Index 0 is text and index 1 is code, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")


  override fun fromJson(reader: JsonReader): ErrorDto {
    var text: String? = null
    var code: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names outside the options give -1 and their values are skipped, so extra keys in the input
      // are tolerated.
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        1 -> code = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are optional, so an empty object {} yields ErrorDto(null, null) rather than an
    // error.
    return ErrorDto(
        text = text,
        code = code
    )
  }

  override fun toJson(writer: JsonWriter, value: ErrorDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("ErrorDto").append(')')
  }
}
