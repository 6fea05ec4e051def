/*
 * Implements ObjectMap for FilterItemValueInt, which pairs an int count with an int value. clone
 * copies both fields into a new instance, and equals compares them directly. The Parcel form is
 * two ints in the fixed order count, value, shared by write and the Parcel read. The JSON read
 * fills the field matching the given name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.filter.item.FilterItemValueInt

class FilterItemValueIntObjectMap : ObjectMap<FilterItemValueInt> {
    override fun clone(o: Any): Any {
        val src = o as FilterItemValueInt
        val dest = FilterItemValueInt()
        dest.count = src.count
        dest.value = src.value
        return dest
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as FilterItemValueInt
        val rhs = o as FilterItemValueInt
        return lhs.count == rhs.count && lhs.value == rhs.value
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as FilterItemValueInt
        // For example, count 4 and value 10 give 31+4=35, then 31*35+10=1095. Because every step
        // is int arithmetic, large values wrap around on overflow.
        var result = 31 + item.count
        result = 31 * result + item.value
        return result
    }

    override fun create(): Any = FilterItemValueInt()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<FilterItemValueInt>(i)

    override fun read(o: Any, parcel: Parcel) {
        val item = o as FilterItemValueInt
        item.count = parcel.readInt()
        // The order must stay count then value, as in write, because both are ints and only their
        // position separates them.
        item.value = parcel.readInt()
    }

    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val item = o as FilterItemValueInt
        when (fieldName) {
            "count" -> {
                item.count = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "value" -> {
                item.value = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        // Any name besides count or value returns false and leaves both fields as they were.
        return false
    }

    /**
     * These names, comma-separated, match the two cases handled by the JSON read.
     */
    override fun getFieldsParameter(): String? = "count,value"

    override fun getCurrentVersion(): Int = 1789604920

    override fun write(o: Any, parcel: Parcel) {
        val item = o as FilterItemValueInt
        parcel.writeInt(item.count)
        parcel.writeInt(item.value)
    }
}
