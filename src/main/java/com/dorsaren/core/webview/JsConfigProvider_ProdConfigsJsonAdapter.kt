/*
 * Converts JSON objects to and from ProdConfigs with Moshi, requiring five fields: apiKey,
 * webSocketUrl, isNeedSegmentStats, features and version. Names outside that set, including
 * useFakeP2PForAndroid from the debug form, fall into the -1 branch and are skipped with their
 * values. fromJson collects values in one pass and builds the object only after endObject; toJson
 * writes the five names in a fixed order using delegate adapters looked up once from Moshi.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.dorsaren.core.webview.JsConfigProvider.ProdConfigs

/**
 * ```
 * data class ProdConfigs(
 *         val apiKey: String,
 *         val webSocketUrl: String,
 *         val isNeedSegmentStats: Boolean,
 *         val features: Array<String>,
 *         val version: String,
 *     )
 * ```
 */
internal class JsConfigProvider_ProdConfigsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProdConfigs>() {
  /**
   * Indexes 0 to 4 here are the branch numbers in fromJson; with no useFakeP2PForAndroid entry,
   * features is 3 and version is 4, unlike the debug adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiKey",
      "webSocketUrl", "isNeedSegmentStats", "features", "version")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "apiKey")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "isNeedSegmentStats")

  private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
      moshi.adapter<Array<String>>(Types.arrayOf(String::class.java),
      emptySet(), "features")

  /**
   * Null locals mark fields not yet read; if a name appears twice the later value replaces the
   * earlier one.
   */
  override fun fromJson(reader: JsonReader): ProdConfigs {
    var apiKey: String? = null
    var webSocketUrl: String? = null
    var isNeedSegmentStats: Boolean? = null
    var features: Array<String>? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected at once with unexpectedNull; absence is reported
          // later as missingProperty.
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
          features = arrayOfStringAdapter.fromJson(reader) ?: throw
              unexpectedNull("features", "features", reader)

        }

        4 -> {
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
    // Missing fields are checked in argument order; an object with only apiKey and features fails
    // on webSocketUrl.
    return ProdConfigs(
        apiKey = apiKey ?: throw missingProperty("apiKey", "apiKey", reader),
        webSocketUrl = webSocketUrl ?: throw missingProperty("webSocketUrl",
            "webSocketUrl", reader),
        isNeedSegmentStats = isNeedSegmentStats ?: throw
            missingProperty("isNeedSegmentStats", "isNeedSegmentStats", reader),
        features = features ?: throw missingProperty("features", "features",
            reader),
        version = version ?: throw missingProperty("version", "version",
            reader)
    )
  }

  /**
   * Requires a non-null value; use a nullSafe wrapper for nullable output.
   */
  override fun toJson(writer: JsonWriter, value: ProdConfigs?) {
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
    writer.name("features")
    arrayOfStringAdapter.toJson(writer, value.features)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.endObject()
  }

  /**
   * Capacity 50 equals the result length: 21 for the prefix, 28 for the class name, 1 for the
   * closing paren.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("JsConfigProvider.ProdConfigs")
      append(')')
  }
}
