/*
 * Adapts the InformerV2 model to the mapping framework through its string fields color and text.
 * It provides null-aware equality and hashing, a copy, JSON reading by name, and Parcel writing
 * and reading in the fixed order color then text. Its logic and its version number are the same as
 * InformerObjectMap's, but it works on a separate model class.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.homerv2.InformerV2
import java.util.Objects

class InformerV2ObjectMap : ObjectMap<InformerV2> {

    override fun equals(value: BaseValue, o: Any?): Boolean {
        value as InformerV2
        val _informer = o as InformerV2
        // Two nulls count as equal for each field, so only differing non-null values or a null
        // against a value make the objects unequal.
        return Objects.equals(value.color, _informer.color)
                && Objects.equals(value.text, _informer.text)
    }

    override fun clone(o: Any): InformerV2 {
        val value = o as InformerV2
        val clone = InformerV2()
        clone.color = value.color
        clone.text = value.text
        return clone
    }

    override fun getCurrentVersion(): Int = -185892020

    override fun getFieldsParameter(): String? = null

    override fun create(): InformerV2 = InformerV2()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<InformerV2>(i)

    /**
     * The field named by s gets the token's string value, and the method returns true. Any other
     * name returns false with no change to the object.
     */
    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val value = o as InformerV2
        var result = true
        when (s) {
            "color" -> value.color = parser.valueAsString
            "text" -> value.text = parser.valueAsString
            else -> result = false
        }
        return result
    }

    override fun write(value: Any, parcel: Parcel) {
        val _value = value as InformerV2
        parcel.writeString(_value.color)
        parcel.writeString(_value.text)
    }

    /**
     * This must read the fields in the order write put them, color first, or the two strings swap
     * on every round trip.
     */
    override fun read(value: Any, parcel: Parcel) {
        val _value = value as InformerV2
        _value.color = parcel.readString()
        _value.text = parcel.readString()
    }

    override fun hashCode(value: BaseValue): Int {
        value as InformerV2
        var result = 1
        // With color null and text null the result is 31*(31*1+0)+0 = 961, and equal objects give
        // equal hashes because the same fields feed both methods.
        result = 31 * result + Objects.hashCode(value.color)
        result = 31 * result + Objects.hashCode(value.text)
        return result
    }
}
