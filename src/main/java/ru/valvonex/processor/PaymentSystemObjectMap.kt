/*
 * Handles PaymentSystem for the mapping layer through three String fields, key, method and title,
 * in that order everywhere. read fills an instance from create in place, from a Parcel with
 * readString or from JSON with Jackson's valueAsString; write, clone, equals and hashCode only
 * read the object they receive.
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
import ru.valvonex.models.PaymentSystem

/**
 * Maps PaymentSystem to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PaymentSystemObjectMap : ObjectMap<PaymentSystem> {
    override fun create(): Any = PaymentSystem()

    override fun createArray(size: Int): Array<PaymentSystem?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as PaymentSystem
        val c = PaymentSystem()
        c.key = o.key
        c.method = o.method
        c.title = o.title
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as PaymentSystem
        val other = obj as PaymentSystem
        // Kotlin's == on Strings handles null, so a null field equals only another null.
        return o.key == other.key
                && o.method == other.method
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as PaymentSystem
        // Objects.hashCode maps a null String to 0, so an instance with all three fields null
        // hashes to 1*31 = 31, 31*31 = 961, then 961*31 = 29791.
        var result = 1
        result = result * 31 + Objects.hashCode(o.key)
        result = result * 31 + Objects.hashCode(o.method)
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as PaymentSystem
        // read must take the three Strings back in this order; since all are Strings, a mismatch
        // silently shuffles values between fields.
        parcel.writeString(o.key)
        parcel.writeString(o.method)
        parcel.writeString(o.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as PaymentSystem
        o.key = parcel.readString()
        o.method = parcel.readString()
        o.title = parcel.readString()
    }

    /**
     * Any name besides key, method and title returns false with nothing set; node is not used.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as PaymentSystem
        when (name) {
            "key" -> o.key = parser.valueAsString
            "method" -> o.method = parser.valueAsString
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "key,method,title"

    override fun getCurrentVersion(): Int = -857838658
}
