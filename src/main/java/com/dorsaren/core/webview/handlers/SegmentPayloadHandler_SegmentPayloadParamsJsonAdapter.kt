/*
 * Converts SegmentPayloadParams to and from a JSON object with three string fields. fromJson walks
 * the object's names and matches each against a fixed options table by index. It skips unknown
 * keys and throws when a known key holds null or is absent. toJson always writes all three keys in
 * the same order.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentPayloadHandler_SegmentPayloadParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentPayloadHandler.SegmentPayloadParams>() {
  /**
   * The option indices 0, 1 and 2 must line up with the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("segmentId", "payload",
      "encoding")

  /**
   * One String adapter serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "segmentId")

  /**
   * Returns a fixed label naming the target class.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SegmentPayloadHandler.SegmentPayloadParams").append(')') }

  override fun fromJson(reader: JsonReader): SegmentPayloadHandler.SegmentPayloadParams {
    // Null here means the key has not been seen yet; a repeated key overwrites the earlier value.
    var segmentId: String? = null
    var payload: String? = null
    var encoding: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        // An explicit JSON null, as in "segmentId": null, throws at once rather than being treated
        // as absent.
        0 -> segmentId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("segmentId", "segmentId", reader)
        1 -> payload = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payload", "payload", reader)
        2 -> encoding = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("encoding", "encoding", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here; for example {"segmentId":"a","payload":"x"} fails on encoding.
    return SegmentPayloadHandler.SegmentPayloadParams(
        segmentId = segmentId ?: throw
            Util.missingProperty("segmentId", "segmentId", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        encoding = encoding ?: throw Util.missingProperty("encoding", "encoding", reader)
        )
  }

  /**
   * A null value throws; callers wrap the adapter with nullSafe() to allow null.
   */
  override fun toJson(writer: JsonWriter, value_: SegmentPayloadHandler.SegmentPayloadParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segmentId")
    stringAdapter.toJson(writer, value_.segmentId)
    writer.name("payload")
    stringAdapter.toJson(writer, value_.payload)
    writer.name("encoding")
    stringAdapter.toJson(writer, value_.encoding)
    writer.endObject()
  }
}
