/*
 * Maps TvChannelProgramTabState to and from a Parcel and JSON, and supplies creation, copying,
 * equality and hashing for it. Each of these works on a single integer, currentTabPos, so the
 * Parcel form is one int and the JSON form is one field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.TvChannelProgramTabState

class TvChannelProgramTabStateObjectMap : ObjectMap<TvChannelProgramTabState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = -2133280414

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannelProgramTabState>(size)
    }

    override fun create(): TvChannelProgramTabState {
        return TvChannelProgramTabState()
    }

    /**
     * Reads exactly one int, matching the single writeInt in write; adding a field means adding it
     * to both methods in the same position.
     */
    override fun read(t: Any, parcel: Parcel) {
        t as TvChannelProgramTabState
        t.currentTabPos = parcel.readInt().toInt()
    }

    override fun write(t: Any, parcel: Parcel) {
        t as TvChannelProgramTabState
        parcel.writeInt(t.currentTabPos.toInt())
    }

    /**
     * Only "currentTabPos" is recognized; any other name returns false without touching the
     * object.
     */
    override fun read(
        fieldName: String, t: Any,
        parser: JsonParser, parentNode: JsonNode
    ): Boolean {
        t as TvChannelProgramTabState
        when (fieldName) {
            "currentTabPos" -> {
                t.currentTabPos = JacksonJsoner.tryParseInteger(parser).toInt()
                return true
            }

            else -> return false
        }
    }

    override fun clone(o: Any): TvChannelProgramTabState {
        o as TvChannelProgramTabState
        val cloneObject = TvChannelProgramTabState()
        cloneObject.currentTabPos = o.currentTabPos
        return cloneObject
    }

    override fun equals(o1: BaseValue, o2: Any): Boolean {
        o1 as TvChannelProgramTabState
        o2 as TvChannelProgramTabState
        return o1.currentTabPos == o2.currentTabPos
    }

    /**
     * With currentTabPos 3 the result is 31*1+3 = 34, so positions that differ by one give hashes
     * that differ by one.
     */
    override fun hashCode(o: BaseValue): Int {
        o as TvChannelProgramTabState
        val prime = 31
        var result = 1
        result = prime * result + o.currentTabPos.toInt()
        return result
    }
}
