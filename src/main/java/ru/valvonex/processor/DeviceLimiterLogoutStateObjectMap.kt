/*
 * Converts DeviceLimiterLogoutState, which carries the single boolean isLogoutShown, between its
 * object form, a Parcel stream and JSON, with a clone, equality and hash over that one flag.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DeviceLimiterLogoutState

/**
 * Maps DeviceLimiterLogoutState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class DeviceLimiterLogoutStateObjectMap : ObjectMap<DeviceLimiterLogoutState> {
    override fun create(): Any = DeviceLimiterLogoutState()

    override fun createArray(size: Int): Array<DeviceLimiterLogoutState?> = arrayOfNulls(size)

    /**
     * The one primitive flag is the whole state, so copying it completes the clone.
     */
    override fun clone(obj: Any): Any {
        val o = obj as DeviceLimiterLogoutState
        val c = DeviceLimiterLogoutState()
        c.isLogoutShown = o.isLogoutShown
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as DeviceLimiterLogoutState
        val other = obj as DeviceLimiterLogoutState
        return o.isLogoutShown == other.isLogoutShown
    }

    /**
     * One step from 1: true gives 31+1231 = 1262 and false gives 31+1237 = 1268, so the two states
     * always hash differently.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as DeviceLimiterLogoutState
        var result = 1
        result = result * 31 + o.isLogoutShown.hashCode()
        return result
    }

    /**
     * One boolean is the whole Parcel record, and read takes exactly one back.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as DeviceLimiterLogoutState
        parcel.writeBoolean(o.isLogoutShown)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as DeviceLimiterLogoutState
        o.isLogoutShown = parcel.readBoolean()
    }

    /**
     * Only isLogoutShown is recognised, and its value goes through JacksonJsoner.tryParseBoolean;
     * other names return false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as DeviceLimiterLogoutState
        when (name) {
            "isLogoutShown" -> o.isLogoutShown = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * A single key, matching the only when branch.
     */
    override fun getFieldsParameter(): String? = "isLogoutShown"

    override fun getCurrentVersion(): Int = -176487340
}
