/*
 * Maps CollectionsBlockState, a block that holds a title, visibility and loading flags, an index,
 * and an array of CollectionsBlockItemState entries. It converts the block to and from a Parcel
 * and JSON, copies it, and provides equality and hashing. The nested states array is handed to
 * Serializer, JacksonJsoner and Copier together with its element class, so the element type is
 * named in each of those calls. In every method the field order is index, isLoading, isVisible,
 * states, title, and write must match the Parcel read exactly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.newcontentcard.collections.CollectionsBlockItemState
import ru.valvonex.models.screen.state.newcontentcard.collections.CollectionsBlockState

class CollectionsBlockStateObjectMap : ObjectMap<CollectionsBlockState> {
    override fun getCurrentVersion(): Int {
        return -917946498
    }

    /**
     * Positional read: states sits between the flags and title, so the array's serialized form
     * must consume exactly what writeArray emitted, or title will be read from the wrong bytes.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as CollectionsBlockState
        value.index = parcel.readInt()
        value.isLoading = parcel.readBoolean()
        value.isVisible = parcel.readBoolean()
        value.states = Serializer.readArray(parcel, CollectionsBlockItemState::class.java)
        value.title = parcel.readString()
    }

    /**
     * JSON states are read through JacksonJsoner.readArray with the item class; unknown field
     * names give false and leave value unchanged.
     */
    override fun read(
    fieldName: String, value: Any, parser:
    JsonParser, node: JsonNode): Boolean {
        value as CollectionsBlockState
        when (fieldName) {
            "index" -> value.index = JacksonJsoner.tryParseInteger(parser)
            "isLoading" -> value.isLoading = JacksonJsoner.tryParseBoolean(parser)
            "isVisible" -> value.isVisible = JacksonJsoner.tryParseBoolean(parser)
            "states" -> value.states =
                JacksonJsoner.readArray(parser, node, CollectionsBlockItemState::class.java)
            "title" -> value.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(value: Any, parcel: Parcel) {
        value as CollectionsBlockState
        parcel.writeInt(value.index)
        parcel.writeBoolean(value.isLoading)
        parcel.writeBoolean(value.isVisible)
        Serializer.writeArray(parcel, value.states, CollectionsBlockItemState::class.java)
        parcel.writeString(value.title)
    }

    override fun create(): CollectionsBlockState {
        return CollectionsBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CollectionsBlockState>(size)
    }

    /**
     * index, the flags and title are copied directly, while states goes through Copier.cloneArray
     * with its element class instead of sharing the source's array reference.
     */
    override fun clone(source: Any): CollectionsBlockState {
        source as CollectionsBlockState
        val result = CollectionsBlockState()
        result.index = source.index
        result.isLoading = source.isLoading
        result.isVisible = source.isVisible
        result.states = Copier.cloneArray(source.states, CollectionsBlockItemState::class.java)
        result.title = source.title
        return result
    }

    /**
     * contentEquals compares states entry by entry using each CollectionsBlockItemState's own
     * equals, so equality depends on how the item type defines it.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as CollectionsBlockState
        rhs as CollectionsBlockState
        return (lhs.index == rhs.index) &&
               (lhs.isLoading == rhs.isLoading) &&
               (lhs.isVisible == rhs.isVisible) &&
               lhs.states.contentEquals(rhs.states) &&
               Objects.equals(lhs.title, rhs.title)
    }

    /**
     * Example: index 0, isLoading false and isVisible true give 31*1+0=31, then 31*31+1237=2198,
     * then 31*2198+1231=69369, before the states and title hashes are mixed in.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as CollectionsBlockState
        var result = 1
        result = 31 * result + obj.index
        result = 31 * result + (if (obj.isLoading) 1231 else 1237)
        result = 31 * result + (if (obj.isVisible) 1231 else 1237)
        // contentHashCode hashes the array's contents rather than its identity, which keeps this
        // consistent with contentEquals in equals.
        result = 31 * result + obj.states.contentHashCode()
        result = 31 * result + Objects.hashCode(obj.title)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
