/*
 * Reads a JSON array of small arrays into a SparseIntArray holding only accepted config keys and
 * wraps it in ConfigMessageParams; writing is unsupported and throws.
 */
package com.dorsaren.core.utils.moshi

import android.util.SparseIntArray

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.dorsaren.core.webview.messages.from_js.ConfigMessageParams

internal class ConfigMessageParamsAdapter : JsonAdapter<ConfigMessageParams>() {

    override fun toJson(writer: JsonWriter, value: ConfigMessageParams?) {
        throw UnsupportedOperationException()
    }

    override fun fromJson(reader: JsonReader): ConfigMessageParams {
        // Config keys that are accepted, all others are skipped
        val keys = setOf(98, 100, 102)
        val params = SparseIntArray()

        reader.beginArray()
        while (reader.hasNext()) {
            // Each entry is read as [key, value, extra]: for example [98, 5, 0] stores 98 to 5,
            // while [7, 1, 0] skips both 1 and 0, and a fourth element makes endArray throw.
            reader.beginArray()
            val key = reader.nextInt()
            if (keys.contains(key)) {
                params.append(key, reader.nextInt())
            } else {
                reader.skipValue()
            }
            reader.skipValue()
            reader.endArray()
        }
        reader.endArray()

        return ConfigMessageParams(params)
    }
}
