/*
 * Maps FlowQueryItem, a record of three ids, through the mapping framework: value equality and
 * hashing, copying, binary Parcel round trips and JSON reading one field at a time. Every method
 * casts its argument to FlowQueryItem, so an object of another type throws ClassCastException. The
 * Parcel write and read methods are a pair, and both must keep compilation_id, content_id and
 * mark_id in the same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueryItem

public class FlowQueryItemObjectMap :
        ObjectMap<FlowQueryItem> {
    override public fun getCurrentVersion(): Int = -65135090

    override public fun getFieldsParameter(): String? = null

    override public fun createArray(size: Int): Array<FlowQueryItem?> {
        return arrayOfNulls<FlowQueryItem>(size)
    }

    override public fun create(): FlowQueryItem = FlowQueryItem()

    /**
     * Two items are equal only when all three ids match under Kotlin ==, which compares values
     * rather than instances.
     */
    override public fun equals(value: BaseValue, obj2: Any): Boolean {
        val obj = value as FlowQueryItem
        val obj2Casted = obj2 as FlowQueryItem
        return obj.compilation_id == obj2Casted.compilation_id &&
                obj.content_id == obj2Casted.content_id &&
                obj.mark_id == obj2Casted.mark_id
    }

    /**
     * Folds the ids with the multiplier 31 in the same order that equals checks them, so equal
     * items hash alike; ids 1, 2, 3 give 31+1=32, then 32*31+2=994, then 994*31+3=30817.
     */
    override public fun hashCode(value: BaseValue): Int {
        val obj = value as FlowQueryItem
        var result: Int = 1
        result = 31 * result + Objects.hashCode(obj.compilation_id)
        result = 31 * result + Objects.hashCode(obj.content_id)
        result = 31 * result + Objects.hashCode(obj.mark_id)
        return result
    }

    /**
     * Starts from a fresh create() result and passes each id to Copier.cloneObject with the boxed
     * Integer class token.
     */
    override public fun clone(value: Any): FlowQueryItem {
        val obj = value as FlowQueryItem
        val clone = create()
        clone.compilation_id = Copier.cloneObject(
                Int::class.javaObjectType,
                obj.compilation_id
        )
        clone.content_id = Copier.cloneObject(
                Int::class.javaObjectType,
                obj.content_id
        )
        clone.mark_id = Copier.cloneObject(
                Int::class.javaObjectType,
                obj.mark_id
        )
        return clone
    }

    /**
     * Writes three consecutive ints; if this order changed without read changing too, restored
     * items would get their ids swapped.
     */
    override public fun write(value: Any, parcel: Parcel) {
        val obj = value as FlowQueryItem
        parcel.writeInt(obj.compilation_id)
        parcel.writeInt(obj.content_id)
        parcel.writeInt(obj.mark_id)
    }

    override public fun read(value: Any, parcel: Parcel) {
        val obj = value as FlowQueryItem
        obj.compilation_id = parcel.readInt()
        obj.content_id = parcel.readInt()
        obj.mark_id = parcel.readInt()
    }

    /**
     * Handles one JSON field name per call: a known name is parsed with tryParseInteger and
     * returns true, and any other name returns false without using the parser.
     */
    override public fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        jsonNode: JsonNode?,
    ): Boolean {
        val obj = value as FlowQueryItem
        when (fieldName) {
            "compilation_id" -> {
                obj.compilation_id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "content_id" -> {
                obj.content_id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "mark_id" -> {
                obj.mark_id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }
}
