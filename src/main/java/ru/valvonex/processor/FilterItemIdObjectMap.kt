/*
 * Implements ObjectMap for FilterItemId, which has two int fields, count and id. clone, equals and
 * hashCode work on both fields. write and the Parcel read exchange two ints in the order count,
 * id. The JSON read sets whichever of the two names it is given.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.filter.item.FilterItemId

class FilterItemIdObjectMap : ObjectMap<FilterItemId> {
    override fun clone(o: Any): Any {
        val src = o as FilterItemId
        val dest = FilterItemId()
        dest.count = src.count
        dest.id = src.id
        return dest
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as FilterItemId
        val rhs = o as FilterItemId
        return lhs.count == rhs.count && lhs.id == rhs.id
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as FilterItemId
        // For example, count 2 and id 5 give 31+2=33, then 31*33+5=1028. Swapping the two values
        // gives 31+5=36, then 31*36+2=1118, so the field order matters.
        var result = 31 + item.count
        result = 31 * result + item.id
        return result
    }

    override fun create(): Any = FilterItemId()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<FilterItemId>(i)

    override fun read(o: Any, parcel: Parcel) {
        val item = o as FilterItemId
        // The order matches write, count before id. Both values are plain ints, so the two are
        // told apart only by position.
        item.count = parcel.readInt()
        item.id = parcel.readInt()
    }

    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val item = o as FilterItemId
        when (fieldName) {
            "count" -> {
                item.count = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "id" -> {
                item.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        // Names other than count and id return false and set nothing.
        return false
    }

    /**
     * These are the same names, comma-separated, that the JSON read accepts.
     */
    override fun getFieldsParameter(): String? = "count,id"

    override fun getCurrentVersion(): Int = 1789604920

    override fun write(o: Any, parcel: Parcel) {
        val item = o as FilterItemId
        parcel.writeInt(item.count)
        parcel.writeInt(item.id)
    }
}
