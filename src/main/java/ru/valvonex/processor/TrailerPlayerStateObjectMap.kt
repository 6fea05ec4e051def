/*
 * Maps a TrailerPlayerState, which holds a State enum and a uniqueId, between a Parcel and JSON,
 * and supplies creation, equality, hashing and copying. write puts the enum first and the id
 * second. The Parcel read takes them in the same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState

class TrailerPlayerStateObjectMap : ObjectMap<TrailerPlayerState> {
    override fun getCurrentVersion(): Int {
        return -324296685
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(o: Any?, parcel: Parcel?) {
        val state = o as TrailerPlayerState
        Serializer.writeEnum(parcel, state.state)
        parcel!!.writeInt(state.uniqueId)
    }

    override fun read(o: Any?, parcel: Parcel?) {
        val state = o as TrailerPlayerState
        // The nullable cast lets a null state be stored as null instead of failing the read.
        state.state = Serializer.readEnum(parcel, TrailerPlayerState.State::class.java) as TrailerPlayerState.State?
        state.uniqueId = parcel!!.readInt()!!
    }

    override fun read(s: String?, o: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        val state = o as TrailerPlayerState
        when (s) {
            "state" -> {
                // The JSON value is a string, mapped to a State constant by
                // JacksonJsoner.readEnum.
                state.state = JacksonJsoner.readEnum(TrailerPlayerState.State::class.java, parser!!.valueAsString)
                return true
            }
            "uniqueId" -> {
                state.uniqueId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else -> return false
        }
    }

    override fun create(): Any {
        return TrailerPlayerState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<TrailerPlayerState>(i) as Array<Any?>
    }

    override fun equals(value: BaseValue?, o: Any?): Boolean {
        val state = value as TrailerPlayerState
        val state1 = o as TrailerPlayerState
        // Objects.equals lets two null states compare equal.
        return java.util.Objects.equals(state.state, state1.state) && state.uniqueId == state1.uniqueId
    }

    override fun clone(o: Any?): Any {
        val state = o as TrailerPlayerState
        val copy = TrailerPlayerState()
        copy.state = state.state
        copy.uniqueId = state.uniqueId
        return copy
    }

    override fun hashCode(value: BaseValue?): Int {
        val state = value as TrailerPlayerState
        var result = 1
        // Example: a null state adds 0, so with uniqueId 3 the steps give 31 and then 964.
        result = 31 * result + java.util.Objects.hashCode(state.state)
        result = 31 * result + state.uniqueId
        return result
    }
}
