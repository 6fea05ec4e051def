/*
 * Handles Payment for the mapping layer across five fields in name order: the Int dateTime, the
 * Strings inappSignature and inappSignedData, the Int isDelivered, and the String productId.
 * Strings go to the Parcel with writeString and come from JSON through Jackson's valueAsString,
 * while both Ints use writeInt and JacksonJsoner.tryParseInteger. read fills an instance from
 * create in place.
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
import ru.valvonex.models.Payment

/**
 * Maps Payment to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PaymentObjectMap : ObjectMap<Payment> {
    override fun create(): Any = Payment()

    override fun createArray(size: Int): Array<Payment?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as Payment
        val c = Payment()
        c.dateTime = o.dateTime
        c.inappSignature = o.inappSignature
        c.inappSignedData = o.inappSignedData
        c.isDelivered = o.isDelivered
        c.productId = o.productId
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as Payment
        val other = obj as Payment
        // Kotlin's == on the String fields is null-safe, so two null values count as equal;
        // comparison stops at the first differing field.
        return o.dateTime == other.dateTime
                && o.inappSignature == other.inappSignature
                && o.inappSignedData == other.inappSignedData
                && o.isDelivered == other.isDelivered
                && o.productId == other.productId
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as Payment
        // Ints hash to themselves and Objects.hashCode(null) is 0; dateTime=100, isDelivered=1 and
        // all strings null give 1*31+100 = 131, 131*31 = 4061, 4061*31 = 125891, 125891*31+1 =
        // 3902622, then 3902622*31 = 120981282, and larger values wrap around Int silently.
        var result = 1
        result = result * 31 + o.dateTime.hashCode()
        result = result * 31 + Objects.hashCode(o.inappSignature)
        result = result * 31 + Objects.hashCode(o.inappSignedData)
        result = result * 31 + o.isDelivered.hashCode()
        result = result * 31 + Objects.hashCode(o.productId)
        return result
    }

    /**
     * read must mirror this exact sequence of Int and String calls, one for one.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as Payment
        parcel.writeInt(o.dateTime)
        parcel.writeString(o.inappSignature)
        parcel.writeString(o.inappSignedData)
        parcel.writeInt(o.isDelivered)
        parcel.writeString(o.productId)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as Payment
        o.dateTime = parcel.readInt()
        o.inappSignature = parcel.readString()
        o.inappSignedData = parcel.readString()
        o.isDelivered = parcel.readInt()
        o.productId = parcel.readString()
    }

    /**
     * For the three String keys, valueAsString returns the current token's text, or null for a
     * JSON null; the two Int keys go through tryParseInteger.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as Payment
        when (name) {
            "dateTime" -> o.dateTime = JacksonJsoner.tryParseInteger(parser)
            "inappSignature" -> o.inappSignature = parser.valueAsString
            "inappSignedData" -> o.inappSignedData = parser.valueAsString
            "isDelivered" -> o.isDelivered = JacksonJsoner.tryParseInteger(parser)
            "productId" -> o.productId = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "dateTime,inappSignature,inappSignedData,isDelivered,productId"

    override fun getCurrentVersion(): Int = -1167903541
}
