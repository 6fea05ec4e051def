/*
 * Converts BufferSizeResult to and from a JSON object with a single bufferSize key and passes the
 * number itself to Moshi's Long adapter. Reading skips unknown keys and rejects a null or missing
 * bufferSize. Writing rejects a null result.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BufferSizeGetHandler_BufferSizeResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BufferSizeGetHandler.BufferSizeResult>() {
  /**
   * selectName returns index 0 for bufferSize and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bufferSize")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "bufferSize")

  override fun fromJson(reader: JsonReader): BufferSizeGetHandler.BufferSizeResult {
    var bufferSize: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for bufferSize throws here rather than being treated as absent.
          bufferSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferSize",
              "bufferSize", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If bufferSize repeats, the last value wins. For example, {"bufferSize":5,"x":1} gives 5, and
    // {} throws missingProperty.
    return BufferSizeGetHandler.BufferSizeResult(
        bufferSize ?: throw Util.missingProperty("bufferSize", "bufferSize", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BufferSizeGetHandler.BufferSizeResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // For example, BufferSizeResult(-1) is written as {"bufferSize":-1}.
    writer.beginObject()
    writer.name("bufferSize")
    longAdapter.toJson(writer, value.bufferSize)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("BufferSizeGetHandler.BufferSizeResult").append(')') }
}
