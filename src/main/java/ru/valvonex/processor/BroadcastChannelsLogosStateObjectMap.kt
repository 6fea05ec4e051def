/*
 * Maps BroadcastChannelsLogosState, an array of BroadcastChannelLogoItemState entries plus a
 * visibility flag, across Parcel, JSON, copying, equality and hashing. The array is never handled
 * by hand: Serializer, JacksonJsoner and Copier each receive the element class so they know what
 * the entries are. equals and hashCode use content-based array operations, so two states with
 * distinct arrays holding equal entries compare equal, and hash alike when the entries' hashCode
 * agrees with their equals.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BroadcastChannelLogoItemState
import ru.valvonex.models.screen.state.BroadcastChannelsLogosState

class BroadcastChannelsLogosStateObjectMap : ObjectMap<BroadcastChannelsLogosState> {
    override fun getFieldsParameter(): String? = null
    override fun create(): Any = BroadcastChannelsLogosState()
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<BroadcastChannelsLogosState>(i)
    override fun getCurrentVersion(): Int = 1758118216
    /**
     * Parcel layout is the array first, then the boolean; read below must consume them in that
     * order.
     */
    override fun write(o: Any, parcel: Parcel) {
        val bclState = o as BroadcastChannelsLogosState
        Serializer.writeArray(parcel, bclState.channelsState, BroadcastChannelLogoItemState::class.java)
        parcel.writeBoolean(bclState.isVisible)
    }
    override fun read(o: Any, parcel: Parcel) {
        val bclState = o as BroadcastChannelsLogosState
        bclState.channelsState = Serializer.readArray(parcel, BroadcastChannelLogoItemState::class.java)
        bclState.isVisible = parcel.readBoolean()
    }

    /**
     * Returns true for channelsState or isVisible and false for any other key, including null,
     * without changing the state.
     */
    override fun read(s: String?, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        var handled = true
        val bclState = o as BroadcastChannelsLogosState
        when (s) {
            "channelsState" -> bclState.channelsState = JacksonJsoner.readArray(parser, node,
                BroadcastChannelLogoItemState::class.java)
            "isVisible" -> bclState.isVisible = JacksonJsoner.tryParseBoolean(parser)
            else -> handled = false
        }
        return handled
    }

    override fun clone(o: Any): Any {
        val bclState = o as BroadcastChannelsLogosState
        val cloned = BroadcastChannelsLogosState()
        cloned.channelsState = Copier.cloneArray(bclState.channelsState, BroadcastChannelLogoItemState::class.java)
        cloned.isVisible = bclState.isVisible
        return cloned
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val bclState1 = value as BroadcastChannelsLogosState
        val bclState2 = o as BroadcastChannelsLogosState
        // contentEquals compares the arrays element by element through each entry's equals; plain
        // == on arrays would only compare identity.
        return bclState1.channelsState.contentEquals(bclState2.channelsState) &&
            bclState1.isVisible == bclState2.isVisible
    }

    /**
     * For an empty array (contentHashCode 1) and isVisible false (Boolean hash 1237): (31 + 1) *
     * 31 + 1237 = 2229.
     */
    override fun hashCode(value: BaseValue): Int {
        val broadcastInfoState = value as BroadcastChannelsLogosState
        var hash = 1
        hash = hash * 31 + broadcastInfoState.channelsState.contentHashCode()
        hash = hash * 31 + broadcastInfoState.isVisible.hashCode()
        return hash
    }
}
