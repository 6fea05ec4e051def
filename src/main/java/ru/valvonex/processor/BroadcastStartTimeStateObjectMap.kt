/*
 * Moves the three nullable strings date, dayOfWeek and time of BroadcastStartTimeState through a
 * parcel, named JSON fields and copies, and defines value equality and hashing over the same
 * three. The parcel methods read and write them in the fixed order date, dayOfWeek, time, so a
 * change to the order in one method must be mirrored in the other.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BroadcastStartTimeState

/**
 * Maps [BroadcastStartTimeState] to parcel and handles object mapping operations
 * @see BroadcastStartTimeState
 */
@StabilityInferred(parameters = 0)
class BroadcastStartTimeStateObjectMap : ObjectMap<BroadcastStartTimeState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val _obj = `object` as BroadcastStartTimeState
        _obj.date = parcel.readString()
        _obj.dayOfWeek = parcel.readString()
        _obj.time = parcel.readString()
    }

    /**
     * Each recognised key stores the parser's current value as text and returns true. For a JSON
     * null, Jackson's valueAsString gives null, so the field becomes null. Unknown keys return
     * false.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val _obj = `object` as BroadcastStartTimeState
        when (fieldName) {
            "date" -> {
                _obj.date = parser.valueAsString
                return true
            }
            "dayOfWeek" -> {
                _obj.dayOfWeek = parser.valueAsString
                return true
            }
            "time" -> {
                _obj.time = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Strings are assigned directly, so the copy shares the same immutable string instances as the
     * source.
     */
    override fun clone(src: Any): Any {
        val _src = src as BroadcastStartTimeState
        val _dst = BroadcastStartTimeState()
        _dst.date = _src.date
        _dst.dayOfWeek = _src.dayOfWeek
        _dst.time = _src.time
        return _dst
    }

    override fun create(): Any = BroadcastStartTimeState()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BroadcastStartTimeState>(size) as Array<Any?>

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val item1 = value1 as BroadcastStartTimeState
        val item2 = value2 as BroadcastStartTimeState
        return item1.date == item2.date && item1.dayOfWeek == item2.dayOfWeek && item1.time == item2.time
    }

    override fun getCurrentVersion(): Int = -1764861954

    override fun getFieldsParameter(): String? = null

    /**
     * Folds the three strings in declaration order with multiplier 31, using 0 for null. With all
     * three null, the result goes 1, 31, 961, 29791.
     */
    override fun hashCode(item: BaseValue): Int {
        val item1 = item as BroadcastStartTimeState
        var result = 1
        result = 31 * result + (item1.date?.hashCode() ?: 0)
        result = 31 * result + (item1.dayOfWeek?.hashCode() ?: 0)
        result = 31 * result + (item1.time?.hashCode() ?: 0)
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val _obj = `object` as BroadcastStartTimeState
        parcel.writeString(_obj.date)
        parcel.writeString(_obj.dayOfWeek)
        parcel.writeString(_obj.time)
    }
}
