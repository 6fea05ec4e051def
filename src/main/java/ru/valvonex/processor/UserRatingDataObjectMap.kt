/*
 * Maps a UserRatingData, which holds one integer field, userRating, between a binary parcel, a
 * JSON stream and in-memory copies. The parcel read and write each handle exactly one int, so the
 * two stay in step. Equality and hashing look only at that field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.details.UserRatingData

class UserRatingDataObjectMap : ObjectMap<UserRatingData> {
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as UserRatingData
        `object`.userRating = parcel.readInt()
    }
    /**
     * Only the JSON name userRating is handled, and its value is filled through
     * JacksonJsoner.tryParseInteger; any other name returns false without touching the parser.
     */
    override fun read(name: String, `object`: Any, parser: JsonParser, context: JsonNode): Boolean {
        `object` as UserRatingData
        return when(name) {
            "userRating" -> {
                `object`.userRating = JacksonJsoner.tryParseInteger(parser)
                true
            }
            else -> false
        }
    }
    override fun clone(`object`: Any): Any {
        `object` as UserRatingData
        val clone = UserRatingData()
        clone.userRating = `object`.userRating
        return clone
    }
    override fun create(): Any {
        return UserRatingData()
    }
    override fun createArray(size: Int): Array<out Any?> {
        // The runtime array type is UserRatingData[], so storing anything else in it throws
        // ArrayStoreException despite the Array<Any?> cast.
        return arrayOfNulls<UserRatingData>(size) as Array<Any?>
    }
    override fun equals(value: BaseValue, `object`: Any): Boolean {
        value as UserRatingData
        `object` as UserRatingData
        return value.userRating == `object`.userRating
    }
    override fun getCurrentVersion(): Int {
        return -2133280414
    }
    override fun getFieldsParameter(): String? {
        return null
    }
    override fun hashCode(value: BaseValue): Int {
        value as UserRatingData
        // The hash uses a multiplier of 31 seeded with 1: a userRating of 5 gives 31 * 1 + 5 = 36.
        var result = 1
        result = 31 * result + value.userRating
        return result
    }
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as UserRatingData
        parcel.writeInt(`object`.userRating)
    }
}
