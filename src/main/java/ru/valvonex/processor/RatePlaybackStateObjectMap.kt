/*
 * Converts RatePlaybackState, which holds only two visibility flags, between its Parcel form, its
 * JSON form and fresh copies. write and read move isOptionsVisible and then isSuccessVisible, and
 * both sides must keep that order. The JSON reader accepts only those two key names. equals,
 * hashCode and clone each look at both flags and nothing else.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.RatePlaybackState

@StabilityInferred(parameters = 0)
class RatePlaybackStateObjectMap : ObjectMap<RatePlaybackState> {
    override fun write(obj: Any, parcel: Parcel) {
        val io = obj as RatePlaybackState
        parcel.writeBoolean(io.isOptionsVisible)
        parcel.writeBoolean(io.isSuccessVisible)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val io = obj as RatePlaybackState
        io.isOptionsVisible = parcel.readBoolean()
        io.isSuccessVisible = parcel.readBoolean()
    }

    /**
     * Any key other than the two flag names returns false and leaves the object untouched.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, lastToken: JsonNode): Boolean {
        val io = obj as RatePlaybackState
        when (key) {
            "isOptionsVisible" -> {
                io.isOptionsVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isSuccessVisible" -> {
                io.isSuccessVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<RatePlaybackState>(length) as Array<Any?>

    override fun create(): Any = RatePlaybackState()

    override fun equals(one: BaseValue, two: Any): Boolean {
        val l = one as RatePlaybackState
        val r = two as RatePlaybackState
        return if (l.isOptionsVisible != r.isOptionsVisible) {
            false
        } else if (l.isSuccessVisible != r.isSuccessVisible) {
            false
        } else {
            true
        }
    }

    override fun hashCode(obj: BaseValue): Int {
        val io = obj as RatePlaybackState
        // Worked example with both flags true: 31 + 1231 = 1262, then 31 * 1262 + 1231 = 40353.
        var result = 31 + if (io.isOptionsVisible) 1231 else 1237
        result = 31 * result + if (io.isSuccessVisible) 1231 else 1237
        return result
    }

    /**
     * Both fields are Booleans, so plain assignment gives a copy that shares nothing with the
     * source.
     */
    override fun clone(obj: Any): Any {
        val io = obj as RatePlaybackState
        val clone = RatePlaybackState()
        clone.isOptionsVisible = io.isOptionsVisible
        clone.isSuccessVisible = io.isSuccessVisible
        return clone
    }

    override fun getCurrentVersion(): Int = 1523518634

    override fun getFieldsParameter(): String? = null
}
