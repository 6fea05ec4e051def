/*
 * Converts JSON objects to and from DebugConfigs with Moshi, requiring all six fields to be
 * present and non-null. fromJson makes one pass, matching each name to its index in the options
 * table and decoding it with a type-specific delegate adapter; the result is built only after
 * endObject, so a missing field is reported once the whole object is read. toJson writes the six
 * names in a fixed order, using delegates looked up once at construction.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.dorsaren.core.webview.JsConfigProvider.DebugConfigs

/**
 * ```
 * data class DebugConfigs(
 *         val apiKey: String,
 *         val webSocketUrl: String,
 *         val isNeedSegmentStats: Boolean,
 *         val useFakeP2PForAndroid: Int,
 *         val features: Array<String>,
 *         val version: String,
 *     )
 * ```
 */
internal class JsConfigProvider_DebugConfigsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DebugConfigs>() {
  /**
   * Positions in this table are the numbers the when in fromJson switches on, from apiKey at 0 to
   * version at 5; reordering one without the other stores values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiKey",
      "webSocketUrl", "isNeedSegmentStats", "useFakeP2PForAndroid", "features",
      "version")

  /**
   * Shared by apiKey, webSocketUrl and version; the trailing name is used only in error messages.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "apiKey")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "isNeedSegmentStats")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "useFakeP2PForAndroid")

  private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
      moshi.adapter<Array<String>>(Types.arrayOf(String::class.java),
      emptySet(), "features")

  /**
   * Locals start null to mean not yet seen; a name repeated in the input overwrites the earlier
   * value, so the last one wins.
   */
  override fun fromJson(reader: JsonReader): DebugConfigs {
    var apiKey: String? = null
    var webSocketUrl: String? = null
    var isNeedSegmentStats: Boolean? = null
    var useFakeP2PForAndroid: Int? = null
    var features: Array<String>? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present key holding JSON null fails here at once, unlike an absent key, which fails
          // only in the constructor call below.
          apiKey = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("apiKey", "apiKey", reader)
        }

        1 -> {
          webSocketUrl = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("webSocketUrl", "webSocketUrl", reader)

        }

        2 -> {
          isNeedSegmentStats = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isNeedSegmentStats", "isNeedSegmentStats", reader)

        }

        3 -> {
          useFakeP2PForAndroid = intAdapter.fromJson(reader) ?: throw
              unexpectedNull("useFakeP2PForAndroid", "useFakeP2PForAndroid",
              reader)

        }

        4 -> {
          features = arrayOfStringAdapter.fromJson(reader) ?: throw
              unexpectedNull("features", "features", reader)

        }

        5 -> {
          version = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("version", "version", reader)

        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so {"apiKey":"k"} fails on webSocketUrl, the first field still
    // null.
    return DebugConfigs(
        apiKey = apiKey ?: throw missingProperty("apiKey", "apiKey", reader),
        webSocketUrl = webSocketUrl ?: throw missingProperty("webSocketUrl",
            "webSocketUrl", reader),
        isNeedSegmentStats = isNeedSegmentStats ?: throw
            missingProperty("isNeedSegmentStats", "isNeedSegmentStats", reader),
        useFakeP2PForAndroid = useFakeP2PForAndroid ?: throw
            missingProperty("useFakeP2PForAndroid", "useFakeP2PForAndroid",
            reader),
        features = features ?: throw missingProperty("features", "features",
            reader),
        version = version ?: throw missingProperty("version", "version",
            reader)
    )
  }

  /**
   * Accepts only non-null values and writes every field, in the same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value: DebugConfigs?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiKey")
    stringAdapter.toJson(writer, value.apiKey)
    writer.name("webSocketUrl")
    stringAdapter.toJson(writer, value.webSocketUrl)
    writer.name("isNeedSegmentStats")
    booleanAdapter.toJson(writer, value.isNeedSegmentStats)
    writer.name("useFakeP2PForAndroid")
    intAdapter.toJson(writer, value.useFakeP2PForAndroid)
    writer.name("features")
    arrayOfStringAdapter.toJson(writer, value.features)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.endObject()
  }

  /**
   * The capacity 51 is the exact length of the result: 21 for the prefix, 29 for the class name, 1
   * for the closing paren.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("JsConfigProvider.DebugConfigs")
      append(')')
  }
}
