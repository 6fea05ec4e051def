/*
 * Converts a BroadcastChannelLogoItemState, whose single mapped field is imageUrl, to and from a
 * binary Parcel and JSON, and supplies copying, equality and hashing for it. Every method that
 * receives an object first casts it to that state class, so any other type throws
 * ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BroadcastChannelLogoItemState

class BroadcastChannelLogoItemStateObjectMap : ObjectMap<BroadcastChannelLogoItemState> {
    override fun getFieldsParameter(): String? = null
    override fun create(): Any = BroadcastChannelLogoItemState()
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<BroadcastChannelLogoItemState>(i)
    override fun getCurrentVersion(): Int = 366142910
    /**
     * Writes imageUrl alone; read below takes exactly one string back, so both must change
     * together.
     */
    override fun write(o: Any, parcel: Parcel) { parcel.writeString((o as BroadcastChannelLogoItemState).imageUrl) }
    override fun read(o: Any, parcel: Parcel) { (o as BroadcastChannelLogoItemState).imageUrl = parcel.readString() }

    /**
     * Only the key imageUrl is applied and returns true; null or any other key returns false and
     * leaves the state unchanged.
     */
    override fun read(s: String?, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        var handled = true
        val bcliState = o as BroadcastChannelLogoItemState
        when (s) {
            "imageUrl" -> bcliState.imageUrl = parser.valueAsString
            else -> handled = false
        }
        return handled
    }

    override fun clone(o: Any): Any {
        val bcliState = o as BroadcastChannelLogoItemState
        val cloned = BroadcastChannelLogoItemState()
        cloned.imageUrl = bcliState.imageUrl
        return cloned
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val bcliState1 = value as BroadcastChannelLogoItemState
        val bcliState2 = o as BroadcastChannelLogoItemState

        return bcliState1.imageUrl == bcliState2.imageUrl

    }

    /**
     * Starts at 1 and folds imageUrl in with factor 31, matching equals; for imageUrl "a" (hash
     * 97) the result is 31 + 97 = 128.
     */
    override fun hashCode(value: BaseValue): Int {
        val bcliState = value as BroadcastChannelLogoItemState
        var hash = 1
        hash = hash * 31 + bcliState.imageUrl.hashCode()
        return hash
    }
}
