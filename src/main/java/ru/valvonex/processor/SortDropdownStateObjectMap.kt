/*
 * Maps a sort dropdown's state, with its title, string items, selected position and two visibility
 * flags, between new instances, copies, a positional parcel stream and JSON fields. clone builds a
 * new state and routes the items array through Copier.cloneArray with the String element class,
 * while the other fields are assigned directly. write and read move the five fields in the same
 * fixed order. The equals and hashCode pair uses the same five fields and compares items element
 * by element through Arrays.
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
import ru.valvonex.models.screen.state.SortDropdownState

class SortDropdownStateObjectMap : ObjectMap<SortDropdownState> {
    public override fun create(): Any? {
        return SortDropdownState()
    }

    public override fun clone(obj: Any): Any? {
        val state: SortDropdownState = obj as SortDropdownState
        val clone: SortDropdownState = SortDropdownState()
        clone.isDropdownShowing = state.isDropdownShowing
        clone.isVisible = state.isVisible
        clone.items = Copier.cloneArray(state.items, String::class.java)
        clone.selectedPosition = state.selectedPosition
        clone.title = state.title
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SortDropdownState>(size)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        val state: SortDropdownState = obj as SortDropdownState
        state.isDropdownShowing = parcel.readBoolean()
        state.isVisible = parcel.readBoolean()
        // The items array goes through Serializer helpers rather than a single parcel call, and it
        // sits third in the stream, matching its place in write.
        state.items = Serializer.readStringArray(parcel)
        state.selectedPosition = parcel.readInt()
        state.title = parcel.readString()
    }

    public override fun write(obj: Any, parcel: Parcel) {
        val state: SortDropdownState = obj as SortDropdownState
        parcel.writeBoolean(state.isDropdownShowing)
        parcel.writeBoolean(state.isVisible)
        Serializer.writeStringArray(parcel, state.items)
        parcel.writeInt(state.selectedPosition)
        parcel.writeString(state.title)
    }

    public override fun getCurrentVersion(): Int {
        return 1836598612
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val state: SortDropdownState = obj as SortDropdownState
        when (fieldName) {
            "isDropdownShowing" -> {
                state.isDropdownShowing = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isVisible" -> {
                state.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "items" -> {
                // Only this field uses the node argument, passing it with the parser and the
                // element class to JacksonJsoner.readArray.
                state.items = JacksonJsoner.readArray(parser, node, String::class.java)
                return true
            }
            "selectedPosition" -> {
                state.selectedPosition = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "title" -> {
                state.title = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    public override fun equals(value: BaseValue, other: Any): Boolean {
        val state: SortDropdownState = value as SortDropdownState
        val state1: SortDropdownState = other as SortDropdownState
        // Arrays.equals compares items element by element, so two states with separate but equal
        // arrays still count as equal, and two null arrays are also equal.
        return (state.isDropdownShowing == state1.isDropdownShowing && state.isVisible == state1.isVisible && Arrays.equals(state.items, state1.items) && state.selectedPosition == state1.selectedPosition && Objects.equals(
            state.title,
            state1.title
        ))
    }

    public override fun hashCode(value: BaseValue): Int {
        val state: SortDropdownState = value as SortDropdownState
        var result: Int = 1
        result = 31 * result + (if (state.isDropdownShowing) 1231 else 1237)
        result = 31 * result + (if (state.isVisible) 1231 else 1237)
        // Example: isDropdownShowing true, isVisible false, null items and title, and
        // selectedPosition 2 give 1262, 40359, 1251129, 38785001 and finally 1202335031;
        // Arrays.hashCode of null is 0.
        result = 31 * result + Arrays.hashCode(state.items)
        result = 31 * result + state.selectedPosition
        result = 31 * result + Objects.hashCode(state.title)
        return result
    }
}
