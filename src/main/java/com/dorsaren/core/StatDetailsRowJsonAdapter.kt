/*
 * Reads and writes StatDetailsRow as a JSON object with the keys id, download and upload. Both
 * Traffic fields share one child adapter, and a string adapter handles the id. fromJson accepts
 * the keys in any order and ignores unknown ones. It throws if any of the three keys is null or
 * missing. toJson writes the keys in fixed order and rejects a null row instead of writing JSON
 * null.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StatDetailsRowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatDetailsRow>() {
  /**
   * The option indexes map to id as 0, download as 1 and upload as 2 in the when inside fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "download", "upload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * A single adapter instance serves both the download and the upload field.
   */
  private val trafficAdapter: JsonAdapter<Traffic> = moshi.adapter(Traffic::class.java, emptySet(),
      "download")

  public override fun fromJson(reader: JsonReader): StatDetailsRow {
    var id: String? = null
    var download: Traffic? = null
    var upload: Traffic? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not one of the three options, and it falls through to the
      // skip branch.
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // download
          download = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("download",
              "download", reader)
        }
        2 -> {
          // upload
          upload = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upload", "upload",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps unknown keys, nested objects included, from
          // breaking the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction checks each field in declaration order, so when several fields are missing, the
    // error reports id first.
    return StatDetailsRow(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        download = download ?: throw Util.missingProperty("download", "download", reader),
        upload = upload ?: throw Util.missingProperty("upload", "upload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StatDetailsRow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("download")
    trafficAdapter.toJson(writer, value_.download)
    writer.name("upload")
    trafficAdapter.toJson(writer, value_.upload)
    writer.endObject()
  }

  /**
   * 36 is the exact length of the prefix, which is 21 characters, plus the 14-character class name
   * and the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StatDetailsRow").append(')')
  }
}
