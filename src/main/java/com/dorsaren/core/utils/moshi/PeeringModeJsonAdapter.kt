/*
 * Maps PeeringMode to and from its enum ordinal as a JSON number; a null mode is written as JSON
 * null.
 */
package com.dorsaren.core.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.dorsaren.core.PeeringMode

internal class PeeringModeJsonAdapter : JsonAdapter<PeeringMode>() {
    private val values = PeeringMode.values()

    /**
     * A negative number such as -2 coerces to 0, the first constant; a number at or past the
     * constant count yields null.
     */
    override fun fromJson(reader: JsonReader): PeeringMode? =
        values.getOrNull(reader.nextInt().coerceIn(0, values.size))

    override fun toJson(writer: JsonWriter, value: PeeringMode?) {
        writer.value(value?.ordinal)
    }
}
