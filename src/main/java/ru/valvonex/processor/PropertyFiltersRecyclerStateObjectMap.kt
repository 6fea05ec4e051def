/*
 * Maps PropertyFiltersRecyclerState to and from JSON and a Parcel, and gives copy, equality and
 * hashing over its two fields, isLoading and items. The JSON reader handles one named field per
 * call, and the items array is read, written and cloned with PropertyFilterItemState as its
 * element class.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.PropertyFilterItemState
import ru.valvonex.models.screen.state.PropertyFiltersRecyclerState

class PropertyFiltersRecyclerStateObjectMap : ObjectMap<PropertyFiltersRecyclerState> {
    override fun create(): PropertyFiltersRecyclerState {
        return PropertyFiltersRecyclerState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PropertyFiltersRecyclerState>(size)
    }

    @Throws(IOException::class)
    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        tree: JsonNode?
    ): Boolean {
        obj as PropertyFiltersRecyclerState
        // The switch tests the String hash first and then compares the full name, so another name
        // that shares a hash still ends in return false.
        when (fieldName.hashCode()) {
            -243128142 -> if (fieldName != "isLoading") {
                return false
            } else {
                obj.isLoading = JacksonJsoner.tryParseBoolean(parser)
            }

            100526016 -> if (fieldName != "items") {
                return false
            } else {
                obj.items = JacksonJsoner.readArray(parser, tree, PropertyFilterItemState::class.java)
            }

            else -> return false
        }
        // True tells the caller the field was consumed. Any unknown name has already returned
        // false.
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PropertyFiltersRecyclerState
        obj.isLoading = Serializer.readBoolean(parcel)
        // The read order, boolean first and then the array, matches the order write uses. Changing
        // one side without the other misreads the stream.
        obj.items = Serializer.readArray(parcel, PropertyFilterItemState::class.java)
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PropertyFiltersRecyclerState
        Serializer.writeBoolean(parcel, obj.isLoading)
        Serializer.writeArray(parcel, obj.items, PropertyFilterItemState::class.java)
    }

    override fun clone(from: Any): PropertyFiltersRecyclerState {
        from as PropertyFiltersRecyclerState
        val to = create()
        to.isLoading = from.isLoading
        // isLoading is assigned directly, while items goes through Copier.cloneArray with its
        // element class.
        to.items = Copier.cloneArray(from.items, PropertyFilterItemState::class.java)
        return to
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as PropertyFiltersRecyclerState
        val b = obj as PropertyFiltersRecyclerState
        // deepEquals compares the items arrays element by element, not by reference.
        return Objects.deepEquals(a.isLoading, b.isLoading) &&
            Objects.deepEquals(a.items, b.items)
    }
    override fun hashCode(obj: BaseValue): Int {
        obj as PropertyFiltersRecyclerState
        // contentHashCode hashes the array by its elements, in line with the element-wise equals
        // above.
        return Objects.hash(obj.isLoading, obj.items.contentHashCode())
    }

    override fun getCurrentVersion(): Int {
        return -2128998539
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
