/*
 * Maps the BooleanArray model, whose single field value holds a Boolean array, for copying, parcel
 * transfer, equality and JSON reading.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.BooleanArray

class BooleanArrayObjectMap : ObjectMap<BooleanArray> {
    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun clone(value: Any): BooleanArray {
        val origin = value as BooleanArray
        val clone = BooleanArray()
        // Arrays.copyOf gives the clone its own array, so changing an element in one does not
        // change the other. A null value stays null.
        clone.value = origin.value?.let {
            java.util.Arrays.copyOf(it, it.size)
        }
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BooleanArray>(size)
    }

    override fun create(): BooleanArray {
        return BooleanArray()
    }

    override fun hashCode(obj: BaseValue): Int {
        val value = obj as BooleanArray
        // A null array hashes as 0, which gives 31. The array [true] hashes as 31*1 + 1231 = 1262,
        // which gives 31 + 1262 = 1293.
        return 31 + Arrays.hashCode(value.value)
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1 = obj1 as BooleanArray
        val value2 = obj2 as BooleanArray
        // contentEquals compares element by element and treats two null arrays as equal.
        if (!value1.value.contentEquals(value2.value)) return false
        return true
    }

    override fun read(value: Any, parcel: Parcel) {
        val value = value as BooleanArray
        value.value = Serializer.readBooleanArray(parcel)
    }

    override fun write(value: Any, parcel: Parcel) {
        val value = value as BooleanArray
        Serializer.writeBooleanArray(parcel, value.value)
    }

    override fun read(fieldName: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = value as BooleanArray
        when (fieldName) {
            "value"-> {
                value.value = JacksonJsoner.readBooleanArray(parser)
                return true
            }
            else-> return false
        }
    }
}
