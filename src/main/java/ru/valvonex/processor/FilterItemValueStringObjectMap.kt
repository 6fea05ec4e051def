/*
 * Implements ObjectMap for FilterItemValueString, which holds an int count and a nullable string
 * value. equals compares value with ==, so two nulls count as equal. hashCode treats a null value
 * as 0. write and the Parcel read exchange an int and then a string in that fixed order, while the
 * JSON read sets one field per name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.filter.item.FilterItemValueString

class FilterItemValueStringObjectMap : ObjectMap<FilterItemValueString> {
    override fun clone(o: Any): Any {
        val src = o as FilterItemValueString
        val dest = FilterItemValueString()
        dest.count = src.count
        dest.value = src.value
        return dest
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as FilterItemValueString
        val rhs = o as FilterItemValueString
        return lhs.count == rhs.count && lhs.value == rhs.value
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as FilterItemValueString
        var result = 31 + item.count
        // For example, count 3 and a null value give 31+3=34, then 31*34+0=1054.
        result = 31 * result + (item.value?.hashCode() ?: 0)
        return result
    }

    override fun create(): Any = FilterItemValueString()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<FilterItemValueString>(i)

    override fun read(o: Any, parcel: Parcel) {
        val item = o as FilterItemValueString
        item.count = parcel.readInt()
        // The int comes before the string here, the same order write uses.
        item.value = parcel.readString()
    }

    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val item = o as FilterItemValueString
        when (fieldName) {
            "count" -> {
                item.count = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "value" -> {
                // A JSON null gives a null value, and a number or boolean token is stored as its
                // text.
                item.value = parser.valueAsString
                return true
            }
        }
        // Names other than count and value return false.
        return false
    }

    /**
     * These names, comma-separated, are the two the JSON read handles.
     */
    override fun getFieldsParameter(): String? = "count,value"

    override fun getCurrentVersion(): Int = 983003944

    override fun write(o: Any, parcel: Parcel) {
        val item = o as FilterItemValueString
        parcel.writeInt(item.count)
        parcel.writeString(item.value)
    }
}
