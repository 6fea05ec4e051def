/*
 * Maps GetButtonsV2Response, which holds an array of BlockV2, between a Parcel, JSON and copies.
 * Unlike the V1 mapping, each assignment uses ?: to fall back to the array already in the target
 * when the helper returns null. As a result, read and clone never store null in blocks.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.homerv2.BlockV2
import ru.valvonex.models.homerv2.GetButtonsV2Response

class GetButtonsV2ResponseObjectMap : ObjectMap<GetButtonsV2Response> {
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as GetButtonsV2Response
        // A null from Serializer keeps the existing blocks, the value set at creation, instead of
        // clearing it.
        `object`.blocks = Serializer.readArray(parcel, BlockV2::class.java) as Array<BlockV2>? ?: `object`.blocks
    }

    override fun read(s: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        `object` as GetButtonsV2Response
        when (s) {
            "blocks" -> {
                // Same fallback as the parcel read: a null result leaves blocks as it was. Other
                // keys return false.
                `object`.blocks = JacksonJsoner.readArray(jp, tree, BlockV2::class.java) as Array<BlockV2>? ?: `object`.blocks
                return true
            }
        }
        return false
    }

    override fun clone(original: Any): Any {
        original as GetButtonsV2Response
        val clone = GetButtonsV2Response()
        // If Copier returns null, the clone keeps its own constructor default for blocks.
        clone.blocks = Copier.cloneArray(original.blocks, BlockV2::class.java) as Array<BlockV2>? ?: clone.blocks
        return clone
    }

    override fun create(): Any {
        return GetButtonsV2Response()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GetButtonsV2Response>(size)
    }

    /**
     * Compares element by element using BlockV2's equals.
     */
    override fun equals(`object`: BaseValue, o: Any): Boolean {
        `object` as GetButtonsV2Response
        val o = o as GetButtonsV2Response
        return Arrays.equals(`object`.blocks, o.blocks)
    }

    override fun getCurrentVersion(): Int {
        return 587767395
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * An empty array hashes to 1, giving 32, and element hashes add in order.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as GetButtonsV2Response
        var result = 1
        result = result * 31 + Arrays.hashCode(`object`.blocks)
        return result
    }

    /**
     * Writes the array that read(parcel) reads back with the same BlockV2 class.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as GetButtonsV2Response
        Serializer.writeArray(parcel, `object`.blocks, BlockV2::class.java)
    }
}
