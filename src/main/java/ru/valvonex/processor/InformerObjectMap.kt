/*
 * Adapts the Informer model to the mapping framework through its two string fields, color and
 * text. It provides null-aware equality and hashing, a field-by-field copy, JSON reading by field
 * name, and Parcel writing and reading. Both Parcel methods handle the fields in the same order,
 * color then text. A field added to one of them must be added to the other in the same position,
 * or every later value is read into the wrong field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.homer.Informer
import java.util.Objects

class InformerObjectMap : ObjectMap<Informer> {

    override fun equals(value: BaseValue, o: Any?): Boolean {
        value as Informer
        val _informer = o as Informer
        // Objects.equals treats two nulls as equal, so an Informer whose color and text are both
        // null equals another one with both null.
        return Objects.equals(value.color, _informer.color)
                && Objects.equals(value.text, _informer.text)
    }

    /**
     * Produces a new Informer holding the same field values, so changing a field on the copy later
     * does not affect the original.
     */
    override fun clone(o: Any): Informer {
        val value = o as Informer
        val clone = Informer()
        clone.color = value.color
        clone.text = value.text
        return clone
    }

    override fun getCurrentVersion(): Int = -185892020

    override fun getFieldsParameter(): String? = null

    override fun create(): Informer = Informer()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<Informer>(i)

    /**
     * Assigns the current token's string value to the field named by s and returns true. Any other
     * name returns false and leaves the object unchanged.
     */
    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val value = o as Informer
        var result = true
        when (s) {
            "color" -> value.color = parser.valueAsString
            "text" -> value.text = parser.valueAsString
            else -> result = false
        }
        return result
    }

    override fun write(value: Any, parcel: Parcel) {
        val _value = value as Informer
        parcel.writeString(_value.color)
        parcel.writeString(_value.text)
    }

    override fun read(value: Any, parcel: Parcel) {
        val _value = value as Informer
        _value.color = parcel.readString()
        _value.text = parcel.readString()
    }

    override fun hashCode(value: BaseValue): Int {
        value as Informer
        var result = 1
        // This is the usual 31-multiplier scheme over the same two fields that equals uses, so
        // equal objects hash alike; with both fields null the result is 31*(31*1+0)+0 = 961.
        result = 31 * result + Objects.hashCode(value.color)
        result = 31 * result + Objects.hashCode(value.text)
        return result
    }
}
