/*
 * Maps CarouselSearchState objects, a stubs flag plus an array of CarouselItemState items, to and
 * from JSON, a Parcel and in-memory copies. The array is handed to JacksonJsoner, Copier and
 * Serializer with CarouselItemState as the element class. Each element therefore goes through
 * whatever handling those helpers have for that type. equals and hashCode both walk the array in
 * order, which keeps them consistent with each other.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CarouselItemState
import ru.valvonex.models.screen.state.CarouselSearchState

class CarouselSearchStateObjectMap : ObjectMap<CarouselSearchState> {
    override fun read(fieldName: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = value as CarouselSearchState
        when (fieldName) {
            "isStubsShown" -> {
                value.isStubsShown = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "items" -> {
                // The whole JSON array for items is read in this one call, using both the parser
                // and the node.
                value.items = JacksonJsoner.readArray(parser, node, CarouselItemState::class.java)
                return true
            }
        }
        return false
    }

    override fun create(): CarouselSearchState {
        return CarouselSearchState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CarouselSearchState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun clone(value: Any): CarouselSearchState {
        val value = value as CarouselSearchState
        val clone = CarouselSearchState()
        clone.isStubsShown = value.isStubsShown
        // items goes through Copier.cloneArray, while isStubsShown is assigned directly.
        clone.items = Copier.cloneArray(value.items, CarouselItemState::class.java)
        return clone
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        val value = value as CarouselSearchState
        val other = other as CarouselSearchState
        // contentEquals compares the arrays element by element in order, so the same items in a
        // different order are not equal.
        return value.isStubsShown == other.isStubsShown && value.items.contentEquals(other.items)
    }

    override fun getCurrentVersion(): Int {
        return 1227154133
    }

    override fun hashCode(value: BaseValue): Int {
        val value = value as CarouselSearchState
        var result = 1
        result = 31 * result + (if (value.isStubsShown) 1231 else 1237)
        // Arrays.hashCode gives 0 for a null array. Otherwise it combines each element's hashCode
        // in order.
        result = 31 * result + Arrays.hashCode(value.items)
        return result
    }

    override fun write(value: Any, parcel: Parcel) {
        val value = value as CarouselSearchState
        parcel.writeBoolean(value.isStubsShown)
        // The boolean must come first, because read(value, parcel) takes it before the array.
        Serializer.writeArray<CarouselItemState?>(parcel, value.items, CarouselItemState::class.java)
    }

    override fun read(value: Any, parcel: Parcel) {
        val value = value as CarouselSearchState
        value.isStubsShown = parcel.readBoolean()
        value.items = Serializer.readArray<CarouselItemState?>(parcel, CarouselItemState::class.java)
    }
}
