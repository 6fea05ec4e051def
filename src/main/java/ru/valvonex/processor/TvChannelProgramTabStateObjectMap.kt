package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.TvChannelProgramTabState

/**
 * Maps TvChannelProgramTabState, which carries only currentTabPos.
 */
class TvChannelProgramTabStateObjectMap : ObjectMap<TvChannelProgramTabState> {
    override val fieldsParameter: String?
        get() = null
    override val currentVersion: Int
        get() = -2133280414

    override fun createArray(size: Int): Array<TvChannelProgramTabState?> {
        return arrayOfNulls(size)
    }

    override fun create(): TvChannelProgramTabState {
        return TvChannelProgramTabState()
    }

    /**
     * The parcel holds a single int for this type, so read and write must each stay at exactly one
     * int.
     */
    override fun read(t: TvChannelProgramTabState, parcel: Parcel) {
        t.currentTabPos = parcel.readInt().toInt()
    }

    override fun write(t: TvChannelProgramTabState, parcel: Parcel) {
        parcel.writeInt(t.currentTabPos.toInt())
    }

    override fun read(
        fieldName: String, t: TvChannelProgramTabState,
        parser: JsonParser, parentNode: JsonNode
    ): Boolean {
        when (fieldName) {
            "currentTabPos" -> {
                t.currentTabPos = JacksonJsoner.tryParseInteger(parser).toInt()
                return true
            }

            else -> return false
        }
    }

    override fun clone(o: TvChannelProgramTabState): TvChannelProgramTabState {
        val cloneObject = TvChannelProgramTabState()
        cloneObject.currentTabPos = o.currentTabPos
        return cloneObject
    }

    override fun equals(o1: TvChannelProgramTabState, o2: TvChannelProgramTabState): Boolean {
        return o1.currentTabPos == o2.currentTabPos
    }

    /**
     * Example: currentTabPos = 3 gives 31 * 1 + 3 = 34.
     */
    override fun hashCode(o: TvChannelProgramTabState): Int {
        val prime = 31
        var result = 1
        result = prime * result + o.currentTabPos.toInt()
        return result
    }
}
