/*
 * Reads and writes AbortSegmentMessageParams as a JSON object with a single "segmentId" key, and
 * hands the value itself to Moshi's adapter for SegmentId. Unknown keys are skipped when reading.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.messages.to_js.AbortSegmentMessage.AbortSegmentMessageParams

class AbortSegmentMessage_AbortSegmentMessageParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AbortSegmentMessageParams>() {
  /**
   * Index 0 maps to "segmentId"; selectName returns -1 for any other key.
   */
  val options: JsonReader.Options = JsonReader.Options.of("segmentId")

  val segmentIdAdapter: JsonAdapter<SegmentId> =
      moshi.adapter(SegmentId::class.java, emptySet(), "segmentId")

  override fun fromJson(reader: JsonReader): AbortSegmentMessageParams {
    // Stays null until the key is seen; if the key appears twice, the later value wins.
    var segmentId: SegmentId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, which is a different error from
        // the key being absent.
        0 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("segmentId", "segmentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object closed without "segmentId", missingProperty throws, so an empty object {}
    // never yields params.
    return AbortSegmentMessageParams(
        segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AbortSegmentMessageParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segmentId")
    segmentIdAdapter.toJson(writer, value.segmentId)
    writer.endObject()
  }

  /**
   * 67 is exactly the 21 + 46 characters appended, so the builder never has to grow.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("AbortSegmentMessage.AbortSegmentMessageParams)") }
}
