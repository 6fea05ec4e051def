/*
 * Converts FileUploadResponseData to and from a JSON object in which guid is required and md5_hash
 * is optional and maps to hash. An explicit null guid fails during the read loop, and a missing
 * guid fails after the object closes. Unknown keys are skipped, and toJson writes both names.
 */
package com.zenviren.pyrusservicedesk.sdk.data.intermediate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FileUploadResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FileUploadResponseData>() {
  /**
   * Index 0 is guid and index 1 is md5_hash, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guid", "md5_hash")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "guid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hash")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FileUploadResponseData").append(')')
    }

  override fun fromJson(reader: JsonReader): FileUploadResponseData {
    var guid: String? = null
    var hash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The non-null adapter returns null only for a JSON null, which is rejected here with
        // unexpectedNull.
        0 -> guid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("guid", "guid", reader)
        1 -> hash = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // guid is still null only if the key never appeared, which throws missingProperty.
    return FileUploadResponseData(
        guid = guid ?: throw Util.missingProperty("guid", "guid", reader),
        hash = hash
    )
  }

  override fun toJson(writer: JsonWriter, value: FileUploadResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guid")
    stringAdapter.toJson(writer, value.guid)
    writer.name("md5_hash")
    nullableStringAdapter.toJson(writer, value.hash)
    writer.endObject()
  }
}
