/*
 * Reads a JSON string into a SegmentId and writes back its value property, emitting JSON null when
 * the id itself is null.
 */
package com.dorsaren.core.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.dorsaren.core.SegmentId

internal class SegmentIdJsonAdapter : JsonAdapter<SegmentId>() {

    override fun fromJson(reader: JsonReader): SegmentId = SegmentId(reader.nextString())

    override fun toJson(writer: JsonWriter, value: SegmentId?) {
        writer.value(value?.value)
    }

}
