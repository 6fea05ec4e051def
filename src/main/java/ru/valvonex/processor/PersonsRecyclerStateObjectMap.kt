/*
 * Handles PersonsRecyclerState for the mapping layer: an Int currentItemVisibleIndex and an array
 * of PersonItemState, kept in that order. The index is copied, written and parsed as a plain Int,
 * while items goes through the array helpers of Copier, Serializer and JacksonJsoner with
 * PersonItemState as element class; read fills an instance from create in place.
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
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.models.screen.state.PersonsRecyclerState

/**
 * Maps PersonsRecyclerState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PersonsRecyclerStateObjectMap : ObjectMap<PersonsRecyclerState> {
    override fun create(): Any = PersonsRecyclerState()

    override fun createArray(size: Int): Array<PersonsRecyclerState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as PersonsRecyclerState
        val c = PersonsRecyclerState()
        c.currentItemVisibleIndex = o.currentItemVisibleIndex
        c.items = Copier.cloneArray(o.items, PersonItemState::class.java)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as PersonsRecyclerState
        val other = obj as PersonsRecyclerState
        // Arrays.equals compares items by length and then element by element with
        // PersonItemState's equals; two null arrays count as equal.
        return o.currentItemVisibleIndex == other.currentItemVisibleIndex
                && Arrays.equals(o.items, other.items)
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as PersonsRecyclerState
        // An Int hashes to itself and Arrays.hashCode(null) is 0, so index 3 with null items gives
        // 1*31+3 = 34, then 34*31+0 = 1054.
        var result = 1
        result = result * 31 + o.currentItemVisibleIndex.hashCode()
        result = result * 31 + Arrays.hashCode(o.items)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as PersonsRecyclerState
        // The Int goes first, then the array, and read takes them back in this same order.
        parcel.writeInt(o.currentItemVisibleIndex)
        Serializer.writeArray(parcel, o.items, PersonItemState::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as PersonsRecyclerState
        o.currentItemVisibleIndex = parcel.readInt()
        o.items = Serializer.readArray(parcel, PersonItemState::class.java)
    }

    /**
     * Both JSON keys match the field names; node is used only for the items array, and any other
     * key returns false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as PersonsRecyclerState
        when (name) {
            "currentItemVisibleIndex" -> o.currentItemVisibleIndex = JacksonJsoner.tryParseInteger(parser)
            "items" -> o.items = JacksonJsoner.readArray(parser, node, PersonItemState::class.java)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "currentItemVisibleIndex,items"

    override fun getCurrentVersion(): Int = 690997677
}
