/*
 * Maps a TrailerExpandTrailerEnabledState, whose only field is isEnabled, between a Parcel and
 * JSON, and supplies copy, equality and hash operations for it. The parcel carries a single
 * boolean, so write and read cannot drift out of step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.TrailerExpandTrailerEnabledState

class TrailerExpandTrailerEnabledStateObjectMap : ObjectMap<TrailerExpandTrailerEnabledState> {
    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(o: Any?, parcel: Parcel?) {
        parcel!!.writeBoolean((o as TrailerExpandTrailerEnabledState).isEnabled)
    }

    override fun read(o: Any?, parcel: Parcel?) {
        val state = o as TrailerExpandTrailerEnabledState
        // !! throws if the parcel yields null, since isEnabled cannot hold null.
        state.isEnabled = parcel!!.readBoolean()!!
    }

    /**
     * Only the name isEnabled is handled; any other or null name returns false and leaves the
     * state unchanged.
     */
    override fun read(s: String?, o: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        val state = o as TrailerExpandTrailerEnabledState
        var handled = false
        if (s == "isEnabled") {
            state.isEnabled = JacksonJsoner.tryParseBoolean(parser)
            handled = true
        }
        return handled
    }

    override fun create(): Any {
        return TrailerExpandTrailerEnabledState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<TrailerExpandTrailerEnabledState>(i) as Array<Any?>
    }

    override fun equals(value: BaseValue?, o: Any?): Boolean {
        return (value as TrailerExpandTrailerEnabledState).isEnabled == (o as TrailerExpandTrailerEnabledState).isEnabled
    }

    override fun clone(o: Any?): Any {
        val state = o as TrailerExpandTrailerEnabledState
        val copy = TrailerExpandTrailerEnabledState()
        copy.isEnabled = state.isEnabled
        return copy
    }

    override fun hashCode(value: BaseValue?): Int {
        // There are only two possible results: 31 + 1231 = 1262 when enabled, and 31 + 1237 = 1268
        // when not.
        return 1 * 31 + if ((value as TrailerExpandTrailerEnabledState).isEnabled) 1231 else 1237
    }
}
