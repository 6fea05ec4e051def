/*
 * Carries out the ObjectMap operations for FlowStartPlayingState, whose only state is the boolean
 * started. Copying, hashing, comparing, reading the one JSON key and the parcel round trip all
 * deal with that single flag. Each method casts its argument first, so an argument of another type
 * fails with ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FlowStartPlayingState

class FlowStartPlayingStateObjectMap : ObjectMap<FlowStartPlayingState> {
    override fun create(): FlowStartPlayingState {
        return FlowStartPlayingState()
    }

    override fun clone(o: Any): FlowStartPlayingState {
        o as FlowStartPlayingState
        return FlowStartPlayingState()
            .apply {
                started = o.started
            }
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FlowStartPlayingState>(size)

    /**
     * With one flag, the hash is 1*31+1231 = 1262 for true and 1*31+1237 = 1268 for false.
     */
    override fun hashCode(value: BaseValue): Int {
        value as FlowStartPlayingState
        var result = 1
        var temp: Int
        temp = (if(value.started) 1231 else 1237)
        result = result*31 + temp
        return result
    }

    /**
     * Two states are equal exactly when started matches; left must be non-null for the cast to
     * succeed.
     */
    override fun equals(value: BaseValue, left: Any?): Boolean {
        value as FlowStartPlayingState
        left as FlowStartPlayingState
        var result: Boolean
        result = value.started == left.started
        if (!result) return false
        return true
    }

    /**
     * Only the key started is handled; any other name returns false and reads nothing.
     */
    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        o as FlowStartPlayingState
        return when (s) {
            "started" -> {
                o.started = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            else -> false
        }
    }
    /**
     * Reads the single boolean that write puts out, so the parcel holds exactly one value for this
     * type.
     */
    override fun read(o: Any, parcel: Parcel) {
        o as FlowStartPlayingState
        o.started = parcel.readBoolean()
    }

    override fun write(o: Any, parcel: Parcel) {
        o as FlowStartPlayingState
        parcel.writeBoolean(o.started)
    }

    override fun getCurrentVersion(): Int = 411999259

    /**
     * Returns null, so no field list is requested.
     */
    override fun getFieldsParameter(): String? = null
}
