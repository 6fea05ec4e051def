/*
 * Converts StatTotalResult to and from a JSON object whose four keys, cdn, pdn, ndr and upload,
 * each hold a Traffic value. One Traffic adapter from Moshi handles all four. fromJson collects
 * the values into nullable locals in any key order, skips unlisted keys, and builds the result
 * after endObject. Null values and absent keys both throw, but with different errors. toJson
 * writes the four keys in declaration order.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StatTotalResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatTotalResult>() {
  /**
   * The positions here are the when branches in fromJson: cdn is 0, pdn is 1, ndr is 2 and upload
   * is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cdn", "pdn", "ndr", "upload")

  /**
   * The label cdn is simply the first field that uses this shared adapter; the other three fields
   * use it as well.
   */
  private val trafficAdapter: JsonAdapter<Traffic> = moshi.adapter(Traffic::class.java, emptySet(),
      "cdn")

  public override fun fromJson(reader: JsonReader): StatTotalResult {
    var cdn: Traffic? = null
    var pdn: Traffic? = null
    var ndr: Traffic? = null
    var upload: Traffic? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, for example cdn twice, the second value replaces the first without
      // an error.
      when (reader.selectName(options)) {
        0 -> {
          // cdn
          cdn = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdn", "cdn", reader)
        }
        1 -> {
          // pdn
          pdn = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pdn", "pdn", reader)
        }
        2 -> {
          // ndr
          ndr = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndr", "ndr", reader)
        }
        3 -> {
          // upload
          upload = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upload", "upload",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole unknown value is consumed, whether it is a scalar, an array or an object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key is checked in turn, so an object with only upload fails on cdn first.
    return StatTotalResult(
        cdn = cdn ?: throw Util.missingProperty("cdn", "cdn", reader),
        pdn = pdn ?: throw Util.missingProperty("pdn", "pdn", reader),
        ndr = ndr ?: throw Util.missingProperty("ndr", "ndr", reader),
        upload = upload ?: throw Util.missingProperty("upload", "upload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StatTotalResult?) {
    // A null StatTotalResult throws rather than producing JSON null; callers that need null must
    // use the nullSafe wrapper that the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cdn")
    trafficAdapter.toJson(writer, value_.cdn)
    writer.name("pdn")
    trafficAdapter.toJson(writer, value_.pdn)
    writer.name("ndr")
    trafficAdapter.toJson(writer, value_.ndr)
    writer.name("upload")
    trafficAdapter.toJson(writer, value_.upload)
    writer.endObject()
  }

  /**
   * 37 is the exact result length: 21 characters for the prefix, 15 for the name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StatTotalResult").append(')')
  }
}
