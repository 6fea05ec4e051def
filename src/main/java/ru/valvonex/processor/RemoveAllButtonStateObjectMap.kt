/*
 * Maps RemoveAllButtonState, whose only field is the string buttonText, for the mapping library:
 * parcel write and read, copying, equality, hashing and JSON reading all touch just that field.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.RemoveAllButtonState

@StabilityInferred(parameters = 0)
class RemoveAllButtonStateObjectMap : ObjectMap<RemoveAllButtonState> {

    override fun create(): Any = RemoveAllButtonState()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<RemoveAllButtonState>(size) as Array<Any?>

    override fun clone(baseValue: Any): Any {
        val o = baseValue as RemoveAllButtonState
        val prefix = RemoveAllButtonState()
        // A single string, so the copy shares it with the source.
        prefix.buttonText = o.buttonText
        return prefix
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as RemoveAllButtonState
        parcel.writeString(o.buttonText)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as RemoveAllButtonState
        o.buttonText = parcel.readString()
    }

    override fun getCurrentVersion(): Int = 366142910

    override fun equals(value: BaseValue, o: Any): Boolean {
        val current = value as RemoveAllButtonState
        val other = o as RemoveAllButtonState
        // Equal when both texts are equal or both are null.
        return other.buttonText == current.buttonText
    }

    override fun hashCode(value: BaseValue): Int {
        val current = value as RemoveAllButtonState
        // Keeps the same 31-seeded form as the multi-field maps; a null buttonText hashes to 31.
        var h = 31 + Objects.hashCode(current.buttonText)
        return h
    }

    override fun getFieldsParameter(): String? = null

    override fun read(name: String, `object`: Any, jp: JsonParser, tree: JsonNode?): Boolean {
        val o = `object` as RemoveAllButtonState

        // Only the exact key buttonText is accepted.
        when(name) {
            "buttonText" -> { o.buttonText = jp.valueAsString; return true }
        }
        // Every other key reports false.
        return false
    }
}
