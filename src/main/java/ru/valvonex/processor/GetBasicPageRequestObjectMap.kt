/*
 * Maps GetBasicPageRequest between JSON, a Parcel and copies, and defines its value equality and
 * hash. read(field, …) sets one of six properties per JSON key, pairing snake_case keys such as
 * age_restriction_id with camelCase properties. write and read over a Parcel move the same six
 * properties in one shared order. clone, equals and hashCode each touch all six.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.papirus.basicpage.GetBasicPageRequest

class GetBasicPageRequestObjectMap : ObjectMap<GetBasicPageRequest> {
    override fun getCurrentVersion(): Int {
        return -386459884
    }

    override fun create(): GetBasicPageRequest {
        return GetBasicPageRequest()
    }

    /**
     * Five of the six keys go through JacksonJsoner.tryParseInteger; only hru takes the parser's
     * string value. Any key not listed returns false and changes nothing.
     */
    override fun read(
        field: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        `object` as GetBasicPageRequest
        return when (field) {
            "age_restriction_id" -> {
                `object`.ageRestrictionId = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "from" -> {
                `object`.from = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "hru" -> {
                `object`.hru = parser.valueAsString
                true
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "to" -> {
                `object`.to = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "width" -> {
                `object`.width = JacksonJsoner.tryParseInteger(parser)
                true
            }
            else -> false
        }
    }

    /**
     * The order is ageRestrictionId, from, hru, id, to, width. The read below must keep step with
     * it exactly, because the Parcel has no keys and adding a field to only one of the two methods
     * shifts every later value.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as GetBasicPageRequest
        parcel.writeInt(`object`.ageRestrictionId)
        parcel.writeInt(`object`.from)
        parcel.writeString(`object`.hru)
        parcel.writeInt(`object`.id)
        parcel.writeInt(`object`.to)
        parcel.writeInt(`object`.width)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as GetBasicPageRequest
        `object`.ageRestrictionId = parcel.readInt()
        `object`.from = parcel.readInt()
        `object`.hru = parcel.readString()
        `object`.id = parcel.readInt()
        `object`.to = parcel.readInt()
        `object`.width = parcel.readInt()
    }

    /**
     * Returns a GetBasicPageRequest array of the given length with every slot null; a negative
     * size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GetBasicPageRequest>(size)
    }

    /**
     * Returns only age_restriction_id, which is one of the six keys that read accepts.
     */
    override fun getFieldsParameter(): String {
        return "age_restriction_id"
    }

    /**
     * Copies each property directly. The values are strings and integers, which are immutable, so
     * the copy shares nothing mutable with the source.
     */
    override fun clone(`object`: Any): GetBasicPageRequest {
        `object` as GetBasicPageRequest
        val clone = GetBasicPageRequest()
        clone.ageRestrictionId = `object`.ageRestrictionId
        clone.from = `object`.from
        clone.hru = `object`.hru
        clone.id = `object`.id
        clone.to = `object`.to
        clone.width = `object`.width
        return clone
    }

    /**
     * Both arguments are cast with as, so an argument that is not a GetBasicPageRequest throws
     * ClassCastException instead of returning false. Kotlin == treats two null properties as
     * equal.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as GetBasicPageRequest
        other as GetBasicPageRequest
        return `object`.ageRestrictionId == other.ageRestrictionId
                && `object`.from == other.from
                && `object`.hru == other.hru
                && `object`.id == other.id
                && `object`.to == other.to
                && `object`.width == other.width
    }

    /**
     * Uses the same order as equals, the multiplier 31 and 0 for null. With all six properties
     * null the result is 31^6 = 887503681. With only id = 5 set, id's term is multiplied by 31
     * twice more, so the result is 887503681 + 5*961 = 887508486.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as GetBasicPageRequest
        var result = 1
        result = 31 * result + (`object`.ageRestrictionId ?: 0)
        result = 31 * result + (`object`.from ?: 0)
        result = 31 * result + (`object`.hru?.hashCode() ?: 0)
        result = 31 * result + (`object`.id ?: 0)
        result = 31 * result + (`object`.to ?: 0)
        result = 31 * result + (`object`.width ?: 0)
        return result
    }
}
