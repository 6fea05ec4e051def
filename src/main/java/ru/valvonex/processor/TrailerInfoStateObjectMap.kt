/*
 * Maps a TrailerInfoState, which holds duration, durationText and uniqueId, between a Parcel and
 * JSON, and supplies creation, equality, hashing and copying. The Parcel read must follow write's
 * order of duration, durationText, uniqueId. Reordering one side would put the text where an int
 * is expected.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState

class TrailerInfoStateObjectMap : ObjectMap<TrailerInfoState> {
    override fun getCurrentVersion(): Int {
        return -1603046146
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(o: Any?, parcel: Parcel?) {
        val state = o as TrailerInfoState
        parcel!!.writeInt(state.duration)
        parcel.writeString(state.durationText)
        parcel.writeInt(state.uniqueId)
    }

    override fun read(o: Any?, parcel: Parcel?) {
        val state = o as TrailerInfoState
        state.duration = parcel!!.readInt()!!
        state.durationText = parcel.readString()
        state.uniqueId = parcel.readInt()!!
    }

    /**
     * A name is matched first on its hashCode and then on full string equality, because different
     * strings can share a hash. s!! throws on a null name rather than returning false.
     */
    override fun read(s: String?, o: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        val state = o as TrailerInfoState
        val key = s!!
        when (key.hashCode()) {
            -1992012396 -> if (key == "duration") {
                state.duration = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            -1935467295 -> if (key == "durationText") {
                state.durationText = parser!!.valueAsString
                return true
            }
            -294460212 -> if (key == "uniqueId") {
                state.uniqueId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        // Reached for an unknown name, or for a hash match whose string differs.
        return false
    }

    override fun create(): Any {
        return TrailerInfoState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<TrailerInfoState>(i) as Array<Any?>
    }

    override fun equals(value: BaseValue?, o: Any?): Boolean {
        val state = value as TrailerInfoState
        val state1 = o as TrailerInfoState
        return state.duration == state1.duration && java.util.Objects.equals(state.durationText, state1.durationText) && state.uniqueId == state1.uniqueId
    }

    override fun clone(o: Any?): Any {
        val state = o as TrailerInfoState
        val copy = TrailerInfoState()
        copy.duration = state.duration
        copy.durationText = state.durationText
        copy.uniqueId = state.uniqueId
        return copy
    }

    /**
     * Example: duration 10, durationText null and uniqueId 2 give 41, then 1271, then 39403.
     */
    override fun hashCode(value: BaseValue?): Int {
        val state = value as TrailerInfoState
        var result = 1
        result = 31 * result + state.duration
        result = 31 * result + java.util.Objects.hashCode(state.durationText)
        result = 31 * result + state.uniqueId
        return result
    }
}
