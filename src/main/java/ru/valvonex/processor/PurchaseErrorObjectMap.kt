/*
 * Each method casts its Any or BaseValue argument to PurchaseError, so a wrong type throws
 * ClassCastException. The object from create is filled by read, from a Parcel as an Int then a
 * String, or from JSON one key per call. message may be null, which equals, hashCode and the JSON
 * path all allow for.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PurchaseError

/**
 * Maps PurchaseError to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PurchaseErrorObjectMap : ObjectMap<PurchaseError> {
    override fun create(): Any = PurchaseError()

    override fun createArray(size: Int): Array<PurchaseError?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as PurchaseError
        val c = PurchaseError()
        c.code = o.code
        c.message = o.message
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as PurchaseError
        val other = obj as PurchaseError
        return o.code == other.code
                && o.message == other.message
    }

    /**
     * The Int code hashes to itself and Objects.hashCode gives 0 for a null message; code=5 with
     * message null gives 1*31+5=36, then 36*31+0=1116.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as PurchaseError
        var result = 1
        result = result * 31 + o.code.hashCode()
        result = result * 31 + Objects.hashCode(o.message)
        return result
    }

    /**
     * An Int then a String; read takes them back in this same order.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as PurchaseError
        parcel.writeInt(o.code)
        parcel.writeString(o.message)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as PurchaseError
        o.code = parcel.readInt()
        o.message = parcel.readString()
    }

    /**
     * valueAsString gives the text of a scalar JSON value and null for a JSON null, so message can
     * end up null; unknown names return false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as PurchaseError
        when (name) {
            "code" -> o.code = JacksonJsoner.tryParseInteger(parser)
            "message" -> o.message = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Comma-separated keys, in Parcel and when-branch order.
     */
    override fun getFieldsParameter(): String? = "code,message"

    override fun getCurrentVersion(): Int = -636885279
}
