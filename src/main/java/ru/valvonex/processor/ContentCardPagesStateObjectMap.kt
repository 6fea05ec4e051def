/*
 * Converts ContentCardPagesState, a boolean isDotsVisible plus an array of ContentCardPageState,
 * between Parcel and JSON, and gives clone, equality and hash. The Parcel holds the boolean first
 * and the array second, and read follows that order. Array handling is passed to Serializer,
 * JacksonJsoner and Copier together with the element class. Equality and hashing treat the array
 * by content, not by reference.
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
import ru.valvonex.models.screen.state.contentcard.ContentCardPageState
import ru.valvonex.models.screen.state.contentcard.ContentCardPagesState

class ContentCardPagesStateObjectMap : ObjectMap<ContentCardPagesState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 428591079
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardPagesState>(size)
    }

    override fun create(): ContentCardPagesState {
        return ContentCardPagesState()
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ContentCardPagesState
        var result = 31
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false. With
        // isDotsVisible true and an empty states array (content hash 1), the result is (31 + 1231)
        // * 31 + 1 = 39123.
        result += if (obj.isDotsVisible) 1231 else 1237
        result *= 31
        result += obj.states.contentHashCode()
        return result
    }

    override fun equals(lval: BaseValue, rval: Any): Boolean {
        lval as ContentCardPagesState
        rval as ContentCardPagesState
        if (lval.isDotsVisible != rval.isDotsVisible) return false
        // contentEquals compares states element by element, so separate arrays with equal elements
        // in the same order match.
        if (!lval.states.contentEquals(rval.states)) return false
        return true
    }

    override fun write(obj: Any?, parcel: Parcel) {
        obj as ContentCardPagesState
        parcel.writeBoolean(obj.isDotsVisible)
        // The array follows the boolean, and read(parcel) expects exactly this order.
        Serializer.writeArray(parcel, obj.states, ContentCardPageState::class.java)
    }

    override fun read(obj: Any?, parcel: Parcel) {
        obj as ContentCardPagesState
        obj.isDotsVisible = parcel.readBoolean()
        // The boolean must be consumed first, or the array read would start at the wrong position.
        obj.states = Serializer.readArray(parcel, ContentCardPageState::class.java)
    }

    override fun read(key: String, obj: Any?, parser: JsonParser, rootNode: JsonNode): Boolean {
        obj as ContentCardPagesState
        return when (key) {
            "states" -> {
                // The JSON keys here are the camelCase property names themselves.
                obj.states = JacksonJsoner.readArray(parser, rootNode, ContentCardPageState::class.java)
                true
            }

            "isDotsVisible" -> {
                obj.isDotsVisible = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            else -> {
                // Returning false leaves any key other than states and isDotsVisible to the
                // caller.
                false
            }
        }
    }

    override fun clone(obj: Any?): Any {
        obj as ContentCardPagesState
        val clone = ContentCardPagesState()
        clone.isDotsVisible = obj.isDotsVisible
        // The array goes through Copier with its element class, while the boolean is copied by
        // value.
        clone.states = Copier.cloneArray(obj.states, ContentCardPageState::class.java)
        return clone
    }
}
