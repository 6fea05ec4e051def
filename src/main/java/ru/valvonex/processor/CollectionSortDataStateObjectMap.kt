/*
 * Maps CollectionSortDataState, made of an isVisible flag, an items array of strings and
 * initialSortPosition, to and from a parcel and JSON. It also gives the state copy, equality and
 * hashing over those fields. The string array uses Serializer's dedicated readStringArray and
 * writeStringArray calls rather than the generic array calls that take an element class. equals
 * and hashCode treat items by contents.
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
import ru.valvonex.models.screen.state.CollectionSortDataState

class CollectionSortDataStateObjectMap : ObjectMap<CollectionSortDataState> {
    override fun create(): Any = CollectionSortDataState()

    override fun createArray(arraySize: Int): Array<out Any?> = arrayOfNulls<CollectionSortDataState>(arraySize)

    override fun getCurrentVersion(): Int = 1787471695

    override fun getFieldsParameter(): String? = null

    override fun clone(from: Any): Any {
        val source = from as CollectionSortDataState
        val to = CollectionSortDataState()
        to.isVisible = source.isVisible
        // The array goes through Copier.cloneArray with String as the element class, while the
        // flag and position are assigned directly.
        to.items = Copier.cloneArray(source.items, String::class.java)
        to.initialSortPosition = source.initialSortPosition
        return to
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val first = value as CollectionSortDataState
        val second = o as CollectionSortDataState
        // contentEquals compares the string arrays element by element, so a state equals a clone
        // whose array is a separate object.
        return first.isVisible == second.isVisible && (first.items contentEquals second.items) &&
            first.initialSortPosition == second.initialSortPosition
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as CollectionSortDataState
        var result = 1
        result = 31 * result + (if (obj.isVisible) 1231 else 1237)
        result = 31 * result + Arrays.hashCode(obj.items)
        // A null initialSortPosition adds 0 through the elvis. Example: isVisible false, items
        // ["a"] and initialSortPosition 3 give 31+1237=1268. Arrays.hashCode(["a"]) is 31+97=128,
        // so the next step is 31*1268+128=39436, and the last is 31*39436+3=1222519.
        result = 31 * result + (obj.initialSortPosition ?: 0)
        return result
    }

    override fun read(o: Any, parcel: Parcel) {
        val result = o as CollectionSortDataState
        result.isVisible = parcel.readBoolean()
        // The read order of boolean, string array and int mirrors write. Changing one side alone
        // misreads every later field.
        result.items = (Serializer.readStringArray(parcel))
        result.initialSortPosition = parcel.readInt()
    }

    override fun read(property: String, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        val target = to as CollectionSortDataState
        // Each known name sets its field and returns true. Other names return false and the target
        // stays as it was.
        when (property) {
            "isVisible" -> {
                target.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "items" -> {
                target.items = JacksonJsoner.readArray(parser, node, String::class.java) as Array<String>
                return true
            }
            "initialSortPosition" -> {
                target.initialSortPosition = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else -> return false
        }
    }

    override fun write(o: Any, parcel: Parcel) {
        val source = o as CollectionSortDataState
        parcel.writeBoolean(source.isVisible)
        Serializer.writeStringArray(parcel, source.items)
        parcel.writeInt(source.initialSortPosition)
    }
}
