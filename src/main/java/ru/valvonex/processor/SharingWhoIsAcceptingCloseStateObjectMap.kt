/*
 * Copies, compares and hashes SharingWhoIsAcceptingCloseState by its single forceClosed value. The
 * Parcel and JSON methods move no fields at all.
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
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingCloseState

/**
 * Maps SharingWhoIsAcceptingCloseState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SharingWhoIsAcceptingCloseStateObjectMap : ObjectMap<SharingWhoIsAcceptingCloseState> {
    override fun create(): Any = SharingWhoIsAcceptingCloseState()

    override fun createArray(size: Int): Array<SharingWhoIsAcceptingCloseState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as SharingWhoIsAcceptingCloseState
        // The clone gets forceClosed through the constructor, and it is the only value this map
        // copies.
        val c = SharingWhoIsAcceptingCloseState(forceClosed = o.forceClosed)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SharingWhoIsAcceptingCloseState
        val other = obj as SharingWhoIsAcceptingCloseState
        return o.forceClosed == other.forceClosed
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SharingWhoIsAcceptingCloseState
        // One field folded into a seed of 1 gives 31 + forceClosed.hashCode(), so equal
        // forceClosed values give equal hashes, as equals requires.
        var result = 1
        result = result * 31 + o.forceClosed.hashCode()
        return result
    }

    /**
     * Writes nothing. Only the cast runs, so a wrong type still throws ClassCastException.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SharingWhoIsAcceptingCloseState
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SharingWhoIsAcceptingCloseState
    }

    /**
     * Every name falls to the else branch and yields false, so no JSON field is ever taken into
     * the object.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SharingWhoIsAcceptingCloseState
        when (name) {
            else -> return false
        }
        return true
    }

    /**
     * Returns null, as there are no JSON fields to list.
     */
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 154211993
}
