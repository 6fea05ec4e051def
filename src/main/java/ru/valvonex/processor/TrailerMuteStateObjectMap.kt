/*
 * Maps a TrailerMuteState, whose only field is isMuted, between a Parcel and JSON, and supplies
 * copy, equality and hash operations. The parcel holds just one boolean.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.TrailerMuteState

class TrailerMuteStateObjectMap : ObjectMap<TrailerMuteState> {
    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(o: Any?, parcel: Parcel?) {
        parcel!!.writeBoolean((o as TrailerMuteState).isMuted)
    }

    override fun read(o: Any?, parcel: Parcel?) {
        val state = o as TrailerMuteState
        // !! throws if the parcel yields null, since isMuted cannot hold null.
        state.isMuted = parcel!!.readBoolean()!!
    }

    /**
     * Only isMuted is recognised; any other or null name returns false and leaves the state as it
     * was.
     */
    override fun read(s: String?, o: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        val state = o as TrailerMuteState
        var handled = false
        if (s == "isMuted") {
            state.isMuted = JacksonJsoner.tryParseBoolean(parser)
            handled = true
        }
        return handled
    }

    override fun create(): Any {
        return TrailerMuteState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<TrailerMuteState>(i) as Array<Any?>
    }

    override fun equals(value: BaseValue?, o: Any?): Boolean {
        return (value as TrailerMuteState).isMuted == (o as TrailerMuteState).isMuted
    }

    override fun clone(o: Any?): Any {
        val state = o as TrailerMuteState
        val copy = TrailerMuteState()
        copy.isMuted = state.isMuted
        return copy
    }

    override fun hashCode(value: BaseValue?): Int {
        // The result is 1262 when muted and 1268 when not.
        return 1 * 31 + if ((value as TrailerMuteState).isMuted) 1231 else 1237
    }
}
