/*
 * Maps VibeInputState, two strings named input and placeholder, between a Parcel, JSON and copies,
 * and defines its equality and hash over both. The parcel holds input and then placeholder, with
 * nothing to tell them apart, so read(parcel) and write must keep the same order. The JSON read
 * stores whichever of the two names it is given and reports any other name as unhandled.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.vibesearch.VibeInputState

class VibeInputStateObjectMap : ObjectMap<VibeInputState> {
    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val value = obj as VibeInputState
        // input is read first, as in write; swapping these reads would exchange the two strings
        // without any error.
        value.input = parcel.readString()
        value.placeholder = parcel.readString()
    }

    /**
     * Returns true after storing input or placeholder from the parser's text value, and false for
     * every other field name.
     */
    override fun read(fieldName: String, obj: Any?, jp: JsonParser, node: JsonNode): Boolean {
        val value = obj as VibeInputState
        when (fieldName) {
            "input" -> {
                value.input = jp.getValueAsString()
                return true
            }
            "placeholder" -> {
                value.placeholder = jp.getValueAsString()
                return true
            }
        }
        return false
    }

    override fun clone(obj: Any?): Any {
        val value = obj as VibeInputState
        val copy = VibeInputState()
        // Strings are assigned directly, and the copy has no other state.
        copy.input = value.input
        copy.placeholder = value.placeholder
        return copy
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as VibeInputState
        parcel.writeString(value.input)
        parcel.writeString(value.placeholder)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return VibeInputState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeInputState>(size)
    }

    override fun hashCode(obj: BaseValue?): Int {
        val value = obj as VibeInputState
        var result = 1
        // Each string's hashCode feeds the 31-based combination, mirroring the two == checks in
        // equals.
        result = 31 * result + value.input.hashCode()
        result = 31 * result + value.placeholder.hashCode()
        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        val value_1 = obj1 as VibeInputState
        val value_2 = obj2 as VibeInputState
        // Both arguments are cast, so a second argument of another type throws rather than giving
        // false.
        return (value_1.input == value_2.input) && (value_1.placeholder == value_2.placeholder)
    }
}
