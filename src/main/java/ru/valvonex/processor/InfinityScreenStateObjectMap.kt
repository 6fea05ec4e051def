/*
 * Converts an InfinityScreenState, whose only data is an array of InfinityBlockState, between a
 * Parcel, JSON and copies, and every path passes the element class to Serializer, Copier or
 * JacksonJsoner so the elements are handled by type.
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
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityScreenState

/**
 * Maps InfinityScreenState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class InfinityScreenStateObjectMap : ObjectMap<InfinityScreenState> {
    override fun create(): Any = InfinityScreenState()

    override fun createArray(size: Int): Array<InfinityScreenState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as InfinityScreenState
        val c = InfinityScreenState()
        // Passes the element class instead of copying the array reference into the clone.
        c.blocks = Copier.cloneArray(o.blocks, InfinityBlockState::class.java)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as InfinityScreenState
        val other = obj as InfinityScreenState
        // Compares element by element with Arrays.equals. A null array and an empty array are not
        // equal: only two nulls, or two arrays of the same length with equal elements, match.
        return Arrays.equals(o.blocks, other.blocks)
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as InfinityScreenState
        var result = 1
        // Starting at 1 gives 31 + Arrays.hashCode(blocks), so a null array hashes to 31.
        result = result * 31 + Arrays.hashCode(o.blocks)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as InfinityScreenState
        // The array is the whole parcel payload, and the parcel read must take it back with the
        // same element class.
        Serializer.writeArray(parcel, o.blocks, InfinityBlockState::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as InfinityScreenState
        o.blocks = Serializer.readArray(parcel, InfinityBlockState::class.java)
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as InfinityScreenState
        when (name) {
            "blocks" -> o.blocks = JacksonJsoner.readArray(parser, node, InfinityBlockState::class.java)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "blocks"

    override fun getCurrentVersion(): Int = 98126567
}
