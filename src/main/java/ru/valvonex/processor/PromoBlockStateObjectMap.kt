/*
 * Converts a PromoBlockState, whose only mapped field is its items array, between a Parcel, JSON
 * and in-memory copies, and gives it value equality and a hash over that array. create and
 * createArray supply the empty instance or array that a reader then fills, and clone, equals,
 * hashCode, write and both read methods all work on that one field.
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
import ru.valvonex.models.screen.state.audio.PromoBlockItemState
import ru.valvonex.models.screen.state.audio.PromoBlockState

/**
 * Maps PromoBlockState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PromoBlockStateObjectMap : ObjectMap<PromoBlockState> {
    override fun create(): Any = PromoBlockState()

    override fun createArray(size: Int): Array<PromoBlockState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as PromoBlockState
        val c = PromoBlockState()
        // Copier.cloneArray with the element class builds the clone's items, so the copy does not
        // share the source's array reference.
        c.items = Copier.cloneArray(o.items, PromoBlockItemState::class.java)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as PromoBlockState
        val other = obj as PromoBlockState
        // Arrays.equals compares element by element, in order, using each element's equals, and it
        // treats two null arrays as equal.
        return Arrays.equals(o.items, other.items)
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as PromoBlockState
        var result = 1
        // When items is null, Arrays.hashCode gives 0, so the result is 1 * 31 + 0 = 31.
        result = result * 31 + Arrays.hashCode(o.items)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as PromoBlockState
        Serializer.writeArray(parcel, o.items, PromoBlockItemState::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as PromoBlockState
        o.items = Serializer.readArray(parcel, PromoBlockItemState::class.java)
    }

    /**
     * Returns false for any key other than "items", so the caller knows this map did not consume
     * the key.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as PromoBlockState
        when (name) {
            "items" -> o.items = JacksonJsoner.readArray(parser, node, PromoBlockItemState::class.java)
            else -> return false
        }
        return true
    }

    /**
     * Returns null because the only JSON key, "items", has no underscore.
     */
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 1826020687
}
