/*
 * Maps DomRuToken between a positional Parcel stream, per-field JSON and in-memory copies, with
 * equality and hashing over all five properties. The Parcel methods use the order base_endpoint,
 * expires, is_bound, result, token. They mix string, long, boolean and int entries, so read and
 * write must agree in both order and type. JSON keys match the property names, snake case
 * included, and equals and hashCode cover the same set of properties.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.domru.DomRuToken

class DomRuTokenObjectMap : ObjectMap<DomRuToken> {
    override fun getCurrentVersion() = 1923288942
    override fun getFieldsParameter() = "base_endpoint,expires,is_bound,result,token"

    override fun create(): DomRuToken = DomRuToken()

    override fun read(to: Any, parcel: Parcel) {
        to as DomRuToken
        to.base_endpoint = parcel.readString()
        to.expires = parcel.readLong()
        to.is_bound = parcel.readBoolean()
        to.result = parcel.readInt()
        to.token = parcel.readString()
    }

    /**
     * Numeric and boolean keys go through the JacksonJsoner parse helpers, while base_endpoint and
     * token take Jackson's valueAsString. Unlisted names return false and leave the object
     * untouched.
     */
    override fun read(fieldName: String, to: Any, jp: JsonParser, jn: JsonNode): Boolean {
        to as DomRuToken
        when (fieldName) {
            "base_endpoint" -> {
                to.base_endpoint = jp.valueAsString
                return true
            }
            "expires" -> {
                to.expires = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "is_bound" -> {
                to.is_bound = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "result" -> {
                to.result = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "token" -> {
                to.token = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(from: Any, parcel: Parcel) {
        from as DomRuToken
        parcel.writeString(from.base_endpoint)
        parcel.writeLong(from.expires)
        parcel.writeBoolean(from.is_bound)
        parcel.writeInt(from.result)
        parcel.writeString(from.token)
    }

    /**
     * All five properties are strings or primitives, so field-by-field assignment carries every
     * value over to the clone.
     */
    override fun clone(from: Any): Any {
        from as DomRuToken
        val clone = DomRuToken()
        clone.base_endpoint = from.base_endpoint
        clone.expires = from.expires
        clone.is_bound = from.is_bound
        clone.result = from.result
        clone.token = from.token
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DomRuToken>(size)

    override fun equals(thiz: BaseValue, other: Any?): Boolean {
        thiz as DomRuToken
        other as DomRuToken
        if (thiz.base_endpoint != other.base_endpoint) {
            return false
        }
        if (thiz.expires != other.expires) {
            return false
        }
        if (thiz.is_bound != other.is_bound) {
            return false
        }
        if (thiz.result != other.result) {
            return false
        }
        if (thiz.token != other.token) {
            return false
        }
        return true
    }

    override fun hashCode(thiz: BaseValue): Int {
        thiz as DomRuToken
        var hash = 1
        hash = 31 * hash + thiz.base_endpoint.hashCode()
        // expires is folded in by toInt(), which keeps only its low 32 bits. Values that differ
        // only above bit 31, such as 1 and 4294967297, therefore add the same amount.
        hash = 31 * hash + thiz.expires.toInt()
        hash = 31 * hash + if (thiz.is_bound) 1231 else 1237
        // result is already an Int, so it enters the hash unchanged.
        hash = 31 * hash + thiz.result
        hash = 31 * hash + thiz.token.hashCode()
        return hash
    }
}
