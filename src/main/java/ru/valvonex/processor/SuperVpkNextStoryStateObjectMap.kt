/*
 * Gives the mapping layer its hooks for SuperVpkNextStoryState, where changePage is the one field
 * that clone, equals and hashCode use. The Parcel pair and the JSON reader move no fields, so
 * changePage passes between objects only through clone's copy. getFieldsParameter matches this by
 * returning null.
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
import ru.valvonex.models.screen.state.SuperVpkNextStoryState

/**
 * Maps SuperVpkNextStoryState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SuperVpkNextStoryStateObjectMap : ObjectMap<SuperVpkNextStoryState> {
    override fun create(): Any = SuperVpkNextStoryState()

    override fun createArray(size: Int): Array<SuperVpkNextStoryState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as SuperVpkNextStoryState
        // The copy is made through the constructor's changePage parameter instead of by setting a
        // property on a blank instance afterwards.
        val c = SuperVpkNextStoryState(changePage = o.changePage)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SuperVpkNextStoryState
        val other = obj as SuperVpkNextStoryState
        return o.changePage == other.changePage
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SuperVpkNextStoryState
        var result = 1
        // The result is 31 plus the hash of changePage, so any two states that equals above calls
        // equal also get the same hash.
        result = result * 31 + o.changePage.hashCode()
        return result
    }

    /**
     * Adds nothing to the Parcel, and read below takes nothing back, so the Parcel position stays
     * right for whatever is written after this object.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SuperVpkNextStoryState
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SuperVpkNextStoryState
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SuperVpkNextStoryState
        // Every name falls through to else and returns false, so no key sets a field on this
        // object.
        when (name) {
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    /**
     * Returns a fixed constant that doesn't depend on the object's fields.
     */
    override fun getCurrentVersion(): Int = 1434074106
}
