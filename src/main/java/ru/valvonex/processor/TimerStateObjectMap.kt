/*
 * Maps TimerState, a boolean isTimerSet and an Int time, to a Parcel in that order and back, and
 * reads both fields from JSON by name. Equality, hashing and cloning use the same two fields.
 * Because both are plain values, clone needs no Copier.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.TimerState

@StabilityInferred(parameters = 0)
public class TimerStateObjectMap : ObjectMap<TimerState> {
    override fun getCurrentVersion(): Int {
        return 592300401
    }

    override fun create(): Any {
        return TimerState()
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as TimerState
        // The boolean comes first, then the Int, matching write(), since the Parcel carries no
        // field names.
        `object`.isTimerSet = parcel.readBoolean()
        `object`.time = parcel.readInt()
    }

    override fun read(
        name: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        `object` as TimerState
        // A recognised name assigns its field and yields true; anything else returns false with
        // the object unchanged.
        return when (name) {
            "isTimerSet" -> {
                `object`.isTimerSet = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "time" -> {
                `object`.time = JacksonJsoner.tryParseInteger(parser)
                true
            }

            else -> return false
        }
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as TimerState
        parcel.writeBoolean(`object`.isTimerSet)
        parcel.writeInt(`object`.time)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TimerState>(size) as Array<Any>
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        value as TimerState
        var result = 1
        // For example, isTimerSet true and time 5 give 31 + 1231 = 1262, then 31 * 1262 + 5 =
        // 39127.
        result = 31 * result + value.isTimerSet.hashCode()
        result = 31 * result + value.time
        return result
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        value as TimerState
        other as TimerState
        return value.isTimerSet == other.isTimerSet &&
            value.time == other.time
    }

    override fun clone(source: Any): Any {
        @Suppress("NAME_SHADOWING") val source = source as TimerState
        val result = TimerState()
        // Both fields are primitives, so plain assignment gives the copy its own values.
        result.isTimerSet = source.isTimerSet
        result.time = source.time
        return result
    }
}
