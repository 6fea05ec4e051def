/*
 * Reads and writes RatingTextValuesDto as a JSON object with rating and text keys, using nullable
 * Int and String adapters taken from Moshi. Unknown keys are skipped, an absent key leaves its
 * field null, and a repeated key keeps its last value.
 */
package com.zenviren.pyrusservicedesk.sdk.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [RatingTextValuesDto].
 */
public class RatingTextValuesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RatingTextValuesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "text")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rating")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): RatingTextValuesDto {
        var rating: Int? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rating = nullableIntAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RatingTextValuesDto(rating = rating, text = text)
    }

    override fun toJson(writer: JsonWriter, value: RatingTextValuesDto?) {
        // Callers holding a value that may be null must use nullSafe() on this adapter to write
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value.rating)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RatingTextValuesDto)"
}
