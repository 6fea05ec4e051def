/*
 * Maps CollectionScreenItemsState to and from a parcel and JSON, and gives it copy, equality and
 * hashing over its three fields: changedAfterFilterAndSorting, the items array of
 * CollectionItemState, and addStub. The write method and the parcel read walk the fields in the
 * same fixed order. The JSON read sets one field per call, chosen by the property name it is
 * handed. equals and hashCode both treat items by contents, so two states whose separate arrays
 * hold equal elements match and hash alike.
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
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.CollectionScreenItemsState

class CollectionScreenItemsStateObjectMap : ObjectMap<CollectionScreenItemsState> {
    /**
     * Makes an empty instance that either read method then fills in place.
     */
    override fun create(): Any = CollectionScreenItemsState()

    override fun createArray(arraySize: Int): Array<out Any?> = arrayOfNulls<CollectionScreenItemsState>(arraySize)

    override fun getCurrentVersion(): Int = -1658506857

    override fun getFieldsParameter(): String? = null

    override fun clone(from: Any): Any {
        val source = from as CollectionScreenItemsState
        val to = CollectionScreenItemsState()
        to.changedAfterFilterAndSorting = source.changedAfterFilterAndSorting
        // The array goes through Copier.cloneArray with its element class instead of having its
        // reference assigned, as the two booleans are.
        to.items = Copier.cloneArray(source.items, CollectionItemState::class.java)
        to.addStub = source.addStub
        return to
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val first = value as CollectionScreenItemsState
        val second = o as CollectionScreenItemsState
        // contentEquals compares items element by element. Plain == on two arrays would compare
        // only references, so a state would not equal its own clone.
        return first.changedAfterFilterAndSorting == second.changedAfterFilterAndSorting &&
            (first.items contentEquals second.items) && first.addStub == second.addStub
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as CollectionScreenItemsState
        var result = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false.
        // Example: changedAfterFilterAndSorting true, items null and addStub false give
        // 31+1231=1262, then 31*1262+0=39122 (Arrays.hashCode of null is 0), then
        // 31*39122+1237=1214019.
        result = 31 * result + (if (obj.changedAfterFilterAndSorting) 1231 else 1237)
        result = 31 * result + Arrays.hashCode(obj.items)
        result = 31 * result + (if (obj.addStub) 1231 else 1237)
        return result
    }

    /**
     * Reads fields in exactly the order write puts them: the boolean, the array, then addStub. The
     * parcel carries no field names, so reordering only one side shifts every later value.
     */
    override fun read(o: Any, parcel: Parcel) {
        val result = o as CollectionScreenItemsState
        result.changedAfterFilterAndSorting = parcel.readBoolean()
        result.items = (Serializer.readArray(parcel, CollectionItemState::class.java))
        result.addStub = parcel.readBoolean()
    }

    override fun read(property: String, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        val target = to as CollectionScreenItemsState
        // Each known property sets its field and returns true. Any other name returns false and
        // leaves the target unchanged.
        when (property) {
            "changedAfterFilterAndSorting" -> {
                target.changedAfterFilterAndSorting = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "items" -> {
                target.items = JacksonJsoner.readArray(parser, node, CollectionItemState::class.java) as Array<CollectionItemState>
                return true
            }
            "addStub" -> {
                target.addStub = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            else -> return false
        }
    }

    override fun write(o: Any, parcel: Parcel) {
        val source = o as CollectionScreenItemsState
        parcel.writeBoolean(source.changedAfterFilterAndSorting)
        Serializer.writeArray(parcel, source.items, CollectionItemState::class.java)
        parcel.writeBoolean(source.addStub)
    }
}
