/*
 * Converts VerticalSeriesRequest, whose snake_case field names match the JSON keys it reads,
 * between Parcel and JSON, and supplies field-wise equals, hashCode and clone. write and the
 * Parcel read follow one order of six fields, and that order must stay aligned. Unlike the other
 * maps here, hashCode checks the two Boolean fields for null and gives null its own contribution.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesRequest

class VerticalSeriesRequestObjectMap : ObjectMap<VerticalSeriesRequest> {
    override fun create(): Any? {
        return VerticalSeriesRequest()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        // A hard-coded constant, edited by hand rather than derived from the fields.
        return -1518980856
    }

    override fun write(
        `object`: Any,
        parcel: Parcel
    ) {
        val castedObject = `object` as VerticalSeriesRequest
        // The order is compilation_id, include_start_after_episode, limit, player_uid, reverse,
        // start_after_episode_id, and the Parcel read consumes them in this same sequence.
        parcel.writeInt(castedObject.compilation_id)
        parcel.writeBoolean(castedObject.include_start_after_episode)
        parcel.writeInt(castedObject.limit)
        parcel.writeString(castedObject.player_uid)
        parcel.writeBoolean(castedObject.reverse)
        parcel.writeInt(castedObject.start_after_episode_id)
    }

    override fun read(
        `object`: Any,
        parcel: Parcel
    ) {
        val castedObject = `object` as VerticalSeriesRequest
        // Each value is taken from its fixed slot, so moving any one read shifts every later field
        // onto the wrong value.
        castedObject.compilation_id = parcel.readInt()
        castedObject.include_start_after_episode = parcel.readBoolean()
        castedObject.limit = parcel.readInt()
        castedObject.player_uid = parcel.readString()
        castedObject.reverse = parcel.readBoolean()
        castedObject.start_after_episode_id = parcel.readInt()
    }

    override fun equals(`left`: BaseValue, right: Any): Boolean {
        val castedLeft = `left` as VerticalSeriesRequest
        val castedRight = right as VerticalSeriesRequest
        // Kotlin's == compares by value and treats two nulls as equal, so unset fields on both
        // sides do not break equality.
        return castedLeft.compilation_id == castedRight.compilation_id &&
                castedLeft.include_start_after_episode == castedRight.include_start_after_episode &&
                castedLeft.limit == castedRight.limit &&
                castedLeft.player_uid == castedRight.player_uid &&
                castedLeft.reverse == castedRight.reverse &&
                castedLeft.start_after_episode_id == castedRight.start_after_episode_id
    }

    override fun hashCode(`object`: BaseValue): Int {
        val castedObject = `object` as VerticalSeriesRequest
        // include_start_after_episode and reverse map to 0 when null, 1231 when true and 1237 when
        // false, so null, true and false each hash differently; the Int fields fall back to 0.
        // Example: compilation_id 7 with include_start_after_episode null gives (31 + 7) * 31 + 0
        // = 1178 before limit is folded in.
        return (((((31 * 1 + (castedObject.compilation_id ?: 0)) * 31 +
                if (castedObject.include_start_after_episode != null) if (castedObject.include_start_after_episode!!) 1231 else 1237 else 0) * 31 +
                (castedObject.limit ?: 0)) * 31 +
                castedObject.player_uid.hashCode()) * 31 +
                if (castedObject.reverse != null) if (castedObject.reverse!!) 1231 else 1237 else 0) * 31 +
                (castedObject.start_after_episode_id ?: 0)
    }

    override fun clone(`object`: Any): Any {
        val castedObject = `object` as VerticalSeriesRequest
        // Each field is assigned directly; none is an array, so the copy shares no mutable state
        // with the source.
        val copied = VerticalSeriesRequest()
        copied.compilation_id = castedObject.compilation_id
        copied.include_start_after_episode = castedObject.include_start_after_episode
        copied.limit = castedObject.limit
        copied.player_uid = castedObject.player_uid
        copied.reverse = castedObject.reverse
        copied.start_after_episode_id = castedObject.start_after_episode_id
        return copied
    }

    override fun createArray(size: Int): Array<out Any?> {
        // At runtime the array's element type is the request class despite the unchecked cast, so
        // storing any other type throws ArrayStoreException.
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<VerticalSeriesRequest>(size) as Array<Any?>
    }

    override fun read(
        fieldName: String?,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        val castedObject = `object` as VerticalSeriesRequest
        // Keys are the snake_case field names; each matched key parses one value from the parser
        // and returns true.
        when (fieldName) {
            "include_start_after_episode" -> {
                castedObject.include_start_after_episode =
                    JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "compilation_id" -> {
                castedObject.compilation_id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "limit" -> {
                castedObject.limit = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "reverse" -> {
                castedObject.reverse = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "start_after_episode_id" -> {
                castedObject.start_after_episode_id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "player_uid" -> {
                castedObject.player_uid = parser.valueAsString
                return true
            }
        }
        // Any other key, or a null one, returns false with the object left unchanged.
        return false
    }
}
