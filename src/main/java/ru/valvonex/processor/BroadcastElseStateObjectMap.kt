/*
 * Maps BroadcastElseState, a BroadcastThumbItemState array plus a title string, for Parcel and
 * JSON transfer, copying, equality and hashing. The array passes through Serializer, JacksonJsoner
 * and Copier with its element class, while the title is handled as a plain string; equals and
 * hashCode both cover exactly these two fields.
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
import ru.valvonex.models.screen.state.BroadcastElseState
import ru.valvonex.models.screen.state.BroadcastThumbItemState

class BroadcastElseStateObjectMap : ObjectMap<BroadcastElseState?> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return BroadcastElseState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<BroadcastElseState>(i)
    }

    override fun getCurrentVersion(): Int {
        return -675620679
    }

    /**
     * Array before title; read below takes them back in that order, and swapping either side would
     * misread the parcel.
     */
    override fun write(o: Any, parcel: Parcel) {
        val bce = o as BroadcastElseState
        Serializer.writeArray(parcel, bce.items, BroadcastThumbItemState::class.java)
        parcel.writeString(bce.title)
    }

    override fun read(o: Any, parcel: Parcel) {
        val bce = o as BroadcastElseState
        bce.items = Serializer.readArray(parcel, BroadcastThumbItemState::class.java)
        bce.title = parcel.readString()
    }

    /**
     * Recognises items and title in whatever order the JSON supplies them; any other key returns
     * false and leaves the state as it was.
     */
    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        var handled = true
        val bce = o as BroadcastElseState
        when (s) {
            "items" -> {
                bce.items = JacksonJsoner.readArray(parser, node, BroadcastThumbItemState::class.java)
            }
            "title" -> {
                bce.title = parser.valueAsString
            }
            else -> {
                handled = false
            }
        }
        return handled
    }

    override fun clone(o: Any): Any {
        val bce = o as BroadcastElseState
        val result = BroadcastElseState()
        // The array is passed to Copier.cloneArray with its element class rather than assigned,
        // while title is copied as a reference.
        result.items = Copier.cloneArray(bce.items, BroadcastThumbItemState::class.java)
        result.title = bce.title
        return result
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val bce1 = value as BroadcastElseState
        val bce2 = o as BroadcastElseState
        return bce1.items.contentEquals(bce2.items) &&
                bce1.title == bce2.title
    }

    /**
     * With title "a" (hash 97) and an empty items array (contentHashCode 1): (31 + 1) * 31 + 97 =
     * 1089.
     */
    override fun hashCode(value: BaseValue): Int {
        val bce = value as BroadcastElseState
        var hash = 1
        hash = hash * 31 + bce.items.contentHashCode()
        hash = hash * 31 + bce.title.hashCode()
        return hash
    }
}
