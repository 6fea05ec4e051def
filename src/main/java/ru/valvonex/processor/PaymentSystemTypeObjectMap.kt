/*
 * Maps a payment-system type with three string fields (dark logo, light logo and title) between
 * the model object, a Parcel and JSON, and gives equality, hashing and copying over those fields.
 * Parcel write and read both use the order logo_dark, logo_light, title. The JSON read sets one
 * field per call from the parser's current string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.PaymentSystemType

class PaymentSystemTypeObjectMap : ObjectMap<PaymentSystemType> {

    override fun getFieldsParameter(): String? = "logo_dark,logo_light,title"

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<PaymentSystemType>(i) as Array<Any?>
    }

    override fun create() = PaymentSystemType()

    override fun getCurrentVersion() = -1764861954

    override fun equals(value: BaseValue, o: Any): Boolean {
        val type = value as PaymentSystemType
        val other = o as PaymentSystemType
        if (type.logo_dark != other.logo_dark) return false
        if (type.logo_light != other.logo_light) return false
        if (type.title != other.title) return false
        return true
    }

    /**
     * Uses the same three fields as equals, so equal objects hash alike. Null fields add 0, so an
     * object with all three fields null hashes to ((1*31)*31)*31 = 29791.
     */
    override fun hashCode(value: BaseValue): Int {
        val type = value as PaymentSystemType
        var result = 1
        result = result.times(31) + Objects.hashCode(type.logo_dark)
        result = result.times(31) + Objects.hashCode(type.logo_light)
        result = result.times(31) + Objects.hashCode(type.title)
        return result
    }

    /**
     * Copies field by field; the strings are immutable, so sharing them keeps the copy independent
     * of the source.
     */
    override fun clone(o: Any): Any {
        val source = o as PaymentSystemType
        val copy = PaymentSystemType()
        copy.logo_dark = source.logo_dark
        copy.logo_light = source.logo_light
        copy.title = source.title
        return copy
    }

    /**
     * read(o, parcel) reads three strings back in this order; only their position tells the two
     * logos apart.
     */
    override fun write(o: Any, parcel: Parcel) {
        val type = o as PaymentSystemType
        parcel.writeString(type.logo_dark)
        parcel.writeString(type.logo_light)
        parcel.writeString(type.title)
    }

    override fun read(o: Any, parcel: Parcel) {
        val type = o as PaymentSystemType
        val logoDark = parcel.readString()
        type.logo_dark = logoDark
        val logoLight = parcel.readString()
        type.logo_light = logoLight
        val title = parcel.readString()
        type.title = title
    }

    /**
     * Returns false for any name outside the three keys and leaves the object unchanged; node is
     * not used here.
     */
    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val type = o as PaymentSystemType
        when (fieldName) {
            "logo_dark" -> {
                val logoDark = parser.valueAsString
                type.logo_dark = logoDark
                return true
            }
            "logo_light" -> {
                val logoLight = parser.valueAsString
                type.logo_light = logoLight
                return true
            }
            "title" -> {
                val title = parser.valueAsString
                type.title = title
                return true
            }
            else -> return false
        }
    }

}
