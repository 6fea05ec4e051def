/*
 * Maps a GodFatherValidateQRTokenResponse, which holds an integer free-slot count and a universal
 * link string, between its object form, a Parcel, JSON and copies. create supplies the blank
 * instance, and one of the two read methods fills it. The Parcel read and write must keep the same
 * field order. equals, hashCode and clone cover the same two fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateQRTokenResponse

class GodFatherValidateQRTokenResponseObjectMap : ObjectMap<GodFatherValidateQRTokenResponse> {
    override fun getCurrentVersion(): Int = 983003944
    override fun getFieldsParameter(): String = "free_slots,universal_link"
    override fun create(): Any {
        return GodFatherValidateQRTokenResponse()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GodFatherValidateQRTokenResponse>(size)
    }

    override fun equals(src1: BaseValue?, src2: Any?): Boolean {
        val o1 = src1 as GodFatherValidateQRTokenResponse
        val o2 = src2 as GodFatherValidateQRTokenResponse
        // freeSlots is compared with ==, and the link is compared through Objects.equals so that
        // two null links match. Both arguments must be instances of this model or the cast throws.
        return o1.freeSlots == o2.freeSlots && Objects.equals(o1.universalLink, o2.universalLink)
    }
    override fun hashCode(`object`: BaseValue?): Int {
        val o = `object` as GodFatherValidateQRTokenResponse
        var hash = 1
        // The integer count goes in directly. For example, with freeSlots 3 and a null link, the
        // hash is 1*31+3 = 34, then 34*31+0 = 1054.
        hash = hash * 31 + o.freeSlots
        hash = hash * 31 + Objects.hashCode(o.universalLink)
        return hash
    }
    override fun clone(object1: Any): Any {
        val src = object1 as GodFatherValidateQRTokenResponse
        val res = GodFatherValidateQRTokenResponse()
        res.freeSlots = src.freeSlots
        res.universalLink = src.universalLink

        return res
    }
    /**
     * The order is int first, then string, mirroring write. The stream carries no field names, so
     * the order is all that places each value.
     */
    override fun read(object1: Any, parcel: Parcel) {
        val res = object1 as GodFatherValidateQRTokenResponse
        res.freeSlots = parcel.readInt()
        res.universalLink = parcel.readString()
    }
    override fun read(key: String, object1: Any, jp: JsonParser, context: JsonNode): Boolean {
        val res = object1 as GodFatherValidateQRTokenResponse
        return when (key) {
            "free_slots" -> {
                // The value is parsed through JacksonJsoner.tryParseInteger instead of being read
                // straight from the token.
                res.freeSlots = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "universal_link" -> {
                res.universalLink = jp.valueAsString
                true
            }
            else -> false
        }
    }
    override fun write(object1: Any, parcel: Parcel) {
        val src = object1 as GodFatherValidateQRTokenResponse
        parcel.writeInt(src.freeSlots)
        parcel.writeString(src.universalLink)
    }
}
