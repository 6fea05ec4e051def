/*
 * Converts PeeringRequestModeParams to and from a one-key JSON object holding "mode". The mode
 * value itself is read and written by Moshi's adapter for PeeringMode, which is looked up once at
 * construction.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.PeeringMode

internal class SetPeeringModeMessage_PeeringRequestModeParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetPeeringModeMessage.PeeringRequestModeParams>() {

  private val options: JsonReader.Options = JsonReader.Options.of("mode")

  private val peeringModeAdapter: JsonAdapter<PeeringMode> = moshi.adapter(PeeringMode::class.java,
      emptySet(), "mode")

  override fun fromJson(reader: JsonReader): SetPeeringModeMessage.PeeringRequestModeParams {
    var mode: PeeringMode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A literal null for mode is rejected at once. A repeated mode key keeps the last value
        // read.
        0 -> mode = peeringModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode",
            reader)
      }
    }
    reader.endObject()
    // If no mode key was seen, construction is abandoned with missingProperty, so the result
    // always holds a mode.
    return SetPeeringModeMessage.PeeringRequestModeParams(
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SetPeeringModeMessage.PeeringRequestModeParams?) {
    // A null value is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mode")
    peeringModeAdapter.toJson(writer, value.mode)
    writer.endObject()
  }

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("SetPeeringModeMessage.PeeringRequestModeParams").append(')')
    }
}
