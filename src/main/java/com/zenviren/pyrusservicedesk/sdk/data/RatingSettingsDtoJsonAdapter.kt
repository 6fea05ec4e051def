/*
 * Converts RatingSettingsDto to and from a JSON object with the keys size, type and
 * rating_text_values. Each value goes through an adapter taken from the supplied Moshi instance
 * when this adapter is built. Reading fills local variables key by key and builds the DTO only
 * once the object ends, so any absent key leaves its field null. Writing emits the three keys in a
 * fixed order.
 */
package com.zenviren.pyrusservicedesk.sdk.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RatingSettingsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RatingSettingsDto>() {

    /**
     * Positions here must match the branches in fromJson: 0 is size, 1 is type and 2 is
     * rating_text_values, so reordering the names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("size", "type",
        "rating_text_values")

    /**
     * A boxed Int lets a JSON null decode to null, and this one adapter serves both size and type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "size")

    private val nullableListOfRatingTextValuesDtoAdapter:
            JsonAdapter<List<RatingTextValuesDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RatingTextValuesDto::class.java),
        emptySet(), "ratingTextValues")

    override fun fromJson(reader: JsonReader): RatingSettingsDto {
        var size: Int? = null
        var type: Int? = null
        var ratingTextValues: List<RatingTextValuesDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> size = nullableIntAdapter.fromJson(reader)
                1 -> type = nullableIntAdapter.fromJson(reader)
                2 -> ratingTextValues = nullableListOfRatingTextValuesDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RatingSettingsDto(
            size = size,
            type = type,
            ratingTextValues = ratingTextValues
        )
    }

    override fun toJson(writer: JsonWriter, value: RatingSettingsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        nullableIntAdapter.toJson(writer, value.size)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.name("rating_text_values")
        nullableListOfRatingTextValuesDtoAdapter.toJson(writer, value.ratingTextValues)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RatingSettingsDto)"
}
