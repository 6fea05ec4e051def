/*
 * Copies, compares, hashes and serializes SkuDetails, which has five strings, the long
 * price_amount_micros and a SkuType enum. Clone, equality, hash, the Parcel pair and the JSON
 * reader all cover the same seven fields in the same order. Each method casts its untyped argument
 * first, so a value of another type throws ClassCastException.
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
import ru.valvonex.models.billing.SkuDetails
import ru.valvonex.models.billing.SkuType

/**
 * Maps SkuDetails to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SkuDetailsObjectMap : ObjectMap<SkuDetails> {
    override fun create(): Any = SkuDetails()

    override fun createArray(size: Int): Array<SkuDetails?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as SkuDetails
        // Every field is copied by plain assignment. The Strings are shared, which keeps the copy
        // separate because a String cannot change.
        val c = SkuDetails()
        c.description = o.description
        c.price = o.price
        c.price_amount_micros = o.price_amount_micros
        c.price_currency_code = o.price_currency_code
        c.productId = o.productId
        c.title = o.title
        c.type = o.type
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SkuDetails
        val other = obj as SkuDetails
        // == on the Strings and on the enum is null-safe, so two records that both lack a title
        // still compare equal.
        return o.description == other.description
                && o.price == other.price
                && o.price_amount_micros == other.price_amount_micros
                && o.price_currency_code == other.price_currency_code
                && o.productId == other.productId
                && o.title == other.title
                && o.type == other.type
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SkuDetails
        var result = 1
        result = result * 31 + Objects.hashCode(o.description)
        result = result * 31 + Objects.hashCode(o.price)
        // Long.hashCode combines the high and low 32 bits with XOR. A value of 1990000 micros fits
        // in the low half, so it adds 1990000 at this step.
        result = result * 31 + o.price_amount_micros.hashCode()
        result = result * 31 + Objects.hashCode(o.price_currency_code)
        result = result * 31 + Objects.hashCode(o.productId)
        result = result * 31 + Objects.hashCode(o.title)
        result = result * 31 + Objects.hashCode(o.type)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SkuDetails
        parcel.writeString(o.description)
        parcel.writeString(o.price)
        // This field is written with writeLong, and read must use readLong at the same spot.
        // Otherwise every later field would be taken from the wrong place.
        parcel.writeLong(o.price_amount_micros)
        parcel.writeString(o.price_currency_code)
        parcel.writeString(o.productId)
        parcel.writeString(o.title)
        // type comes last on both sides and goes through Serializer, with SkuType's class given on
        // read.
        Serializer.writeEnum(parcel, o.type)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SkuDetails
        o.description = parcel.readString()
        o.price = parcel.readString()
        o.price_amount_micros = parcel.readLong()
        o.price_currency_code = parcel.readString()
        o.productId = parcel.readString()
        o.title = parcel.readString()
        o.type = Serializer.readEnum(parcel, SkuType::class.java)
    }

    /**
     * JSON keys are matched exactly, snake_case ones included, so the micro-amount must arrive as
     * price_amount_micros. It goes through tryParseLong, and type goes through readEnum by its
     * string.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SkuDetails
        when (name) {
            "description" -> o.description = parser.valueAsString
            "price" -> o.price = parser.valueAsString
            "price_amount_micros" -> o.price_amount_micros = JacksonJsoner.tryParseLong(parser)
            "price_currency_code" -> o.price_currency_code = parser.valueAsString
            "productId" -> o.productId = parser.valueAsString
            "title" -> o.title = parser.valueAsString
            "type" -> o.type = JacksonJsoner.readEnum(SkuType::class.java, parser.valueAsString)
            else -> return false
        }
        return true
    }

    /**
     * Lists the seven keys that the JSON reader matches, in the same order as its branches.
     */
    override fun getFieldsParameter(): String? = "description,price,price_amount_micros,price_currency_code,productId,title,type"

    /**
     * A fixed constant that nothing in this class derives from the fields.
     */
    override fun getCurrentVersion(): Int = -481392150
}
