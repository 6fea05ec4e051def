/*
 * Maps BroadcastDescriptionState through its single text field for Parcel and JSON transfer,
 * copying, equality and hashing; object-taking methods cast to that class and throw
 * ClassCastException on other types.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BroadcastDescriptionState

class BroadcastDescriptionStateObjectMap : ObjectMap<BroadcastDescriptionState> {
    override fun getFieldsParameter(): String? = null
    override fun create(): Any = BroadcastDescriptionState()
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<BroadcastDescriptionState>(i)
    override fun getCurrentVersion(): Int = 366142910
    /**
     * The parcel form is text alone, paired with the single readString in read.
     */
    override fun write(o: Any, parcel: Parcel) { parcel.writeString((o as BroadcastDescriptionState).text) }
    override fun read(o: Any, parcel: Parcel) { (o as BroadcastDescriptionState).text = parcel.readString() }

    /**
     * Applies only the key text; a JSON null sets text to null, and other keys return false.
     */
    override fun read(s: String?, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        var handled = true
        val bdState = o as BroadcastDescriptionState
        when (s) {
            "text" -> bdState.text = parser.valueAsString
            else -> handled = false
        }
        return handled
    }

    /**
     * Copies only text into a new instance.
     */
    override fun clone(o: Any): Any {
        val bmState = o as BroadcastDescriptionState
        val cloned = BroadcastDescriptionState()
        cloned.text = bmState.text
        return cloned
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val bdState1 = value as BroadcastDescriptionState
        val bdState2 = o as BroadcastDescriptionState

        return bdState1.text == bdState2.text

    }

    /**
     * For text "a" (hash 97): 1 * 31 + 97 = 128, consistent with equals comparing text only.
     */
    override fun hashCode(value: BaseValue): Int {
        val bdState = value as BroadcastDescriptionState
        var hash = 1
        hash = hash * 31 + bdState.text.hashCode()
        return hash
    }
}
