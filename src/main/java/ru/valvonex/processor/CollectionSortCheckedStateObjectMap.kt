/*
 * Maps CollectionSortCheckedState, a selectedPosition int and a nullable title string, to and from
 * a parcel and JSON. It also supplies copy, equality and hashing over those two fields. The parcel
 * write and read keep the order int then string, and the JSON read handles one named property per
 * call.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CollectionSortCheckedState

class CollectionSortCheckedStateObjectMap : ObjectMap<CollectionSortCheckedState> {
    override fun create(): Any = CollectionSortCheckedState()

    override fun createArray(arraySize: Int): Array<out Any?> = arrayOfNulls<CollectionSortCheckedState>(arraySize)

    override fun getCurrentVersion(): Int = 983003944

    override fun getFieldsParameter(): String? = null

    override fun clone(from: Any): Any {
        val source = from as CollectionSortCheckedState
        val to = CollectionSortCheckedState()
        // The fields are an int and a String, so plain assignment copies them without sharing
        // anything mutable.
        to.selectedPosition = source.selectedPosition
        to.title = source.title
        return to
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val first = value as CollectionSortCheckedState
        val second = o as CollectionSortCheckedState
        return first.selectedPosition == second.selectedPosition && (first.title == second.title)
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as CollectionSortCheckedState
        var result = 1
        result = 31 * result + obj.selectedPosition
        // A null title adds 0. Example: selectedPosition 2 and title null give 31*1+2=33, then
        // 31*33+0=1023.
        result = 31 * result + (obj.title?.hashCode() ?: 0)
        return result
    }

    override fun read(o: Any, parcel: Parcel) {
        val result = o as CollectionSortCheckedState
        // The int must be read before the string to match write, because the parcel holds no field
        // names.
        result.selectedPosition = parcel.readInt()
        result.title = parcel.readString()
    }

    override fun read(property: String, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        val target = to as CollectionSortCheckedState
        // A known name sets its field and returns true, with title taken as the parser's current
        // value as text. Other names return false.
        when (property) {
            "selectedPosition" -> {
                target.selectedPosition = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "title" -> {
                target.title = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(o: Any, parcel: Parcel) {
        val source = o as CollectionSortCheckedState
        parcel.writeInt(source.selectedPosition)
        parcel.writeString(source.title)
    }
}
