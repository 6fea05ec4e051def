/*
 * Gives BroadcastChannelLogoState its Parcel and JSON mapping plus copy, equality and hash, all
 * built on its one field, imageUrl. Each object-taking method casts to that class and fails with
 * ClassCastException on anything else.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BroadcastChannelLogoState

class BroadcastChannelLogoStateObjectMap : ObjectMap<BroadcastChannelLogoState> {
    override fun getFieldsParameter(): String? = null
    override fun create(): Any = BroadcastChannelLogoState()
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<BroadcastChannelLogoState>(i)
    override fun getCurrentVersion(): Int = 366142910
    /**
     * One string out, one string in: the parcel form is just imageUrl, so the two methods stay in
     * step.
     */
    override fun write(o: Any, parcel: Parcel) { parcel.writeString((o as BroadcastChannelLogoState).imageUrl) }
    override fun read(o: Any, parcel: Parcel) { (o as BroadcastChannelLogoState).imageUrl = parcel.readString() }

    /**
     * Jackson's valueAsString returns null for a JSON null and the text form of a number or
     * boolean; keys other than imageUrl return false.
     */
    override fun read(s: String?, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        var handled = true
        val bclState = o as BroadcastChannelLogoState
        when (s) {
            "imageUrl" -> bclState.imageUrl = parser.valueAsString
            else -> handled = false
        }
        return handled
    }

    /**
     * The copy gets only imageUrl; any other property of the state class keeps the value its
     * constructor gives.
     */
    override fun clone(o: Any): Any {
        val bclState = o as BroadcastChannelLogoState
        val cloned = BroadcastChannelLogoState()
        cloned.imageUrl = bclState.imageUrl
        return cloned
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val bclState1 = value as BroadcastChannelLogoState
        val bclState2 = o as BroadcastChannelLogoState

        return bclState1.imageUrl == bclState2.imageUrl

    }

    override fun hashCode(value: BaseValue): Int {
        val bclState = value as BroadcastChannelLogoState
        var hash = 1
        hash = hash * 31 + bclState.imageUrl.hashCode()
        return hash
    }
}
