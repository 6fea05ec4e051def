/*
 * Maps GetButtonsV1Response, which holds only an optional array of HomerBlock, between a Parcel,
 * JSON and copies. Every path delegates the elements to a shared helper with the HomerBlock class
 * and casts the result back to Array<HomerBlock>?. Nothing here substitutes a default, so a null
 * from a helper is stored as null. equals and hashCode both depend on HomerBlock's own equality
 * and hashing.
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
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.kotlinmodels.homer.HomerBlock

class GetButtonsV1ResponseObjectMap : ObjectMap<GetButtonsV1Response> {
    /**
     * Reads the array in the form write produces, with the same element class.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as GetButtonsV1Response
        `object`.blocks = Serializer.readArray(parcel, HomerBlock::class.java) as Array<HomerBlock>?
    }

    /**
     * Only the blocks key is recognised, and every other key returns false.
     */
    override fun read(s: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        `object` as GetButtonsV1Response
        when (s) {
            "blocks" -> {
                `object`.blocks = JacksonJsoner.readArray(jp, tree, HomerBlock::class.java) as Array<HomerBlock>?
                return true
            }
        }
        return false
    }

    override fun clone(original: Any): Any {
        original as GetButtonsV1Response
        val clone = GetButtonsV1Response()
        // Elements are copied through Copier.cloneArray, and its result is assigned as is.
        clone.blocks = Copier.cloneArray(original.blocks, HomerBlock::class.java) as Array<HomerBlock>?
        return clone
    }

    override fun create(): Any {
        return GetButtonsV1Response()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GetButtonsV1Response>(size)
    }

    /**
     * Compares the two arrays element by element, and two null arrays count as equal.
     */
    override fun equals(`object`: BaseValue, o: Any): Boolean {
        `object` as GetButtonsV1Response
        val o = o as GetButtonsV1Response
        return Arrays.equals(`object`.blocks, o.blocks)
    }

    override fun getCurrentVersion(): Int {
        return -872428591
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * A null array adds 0, so the result is 31. An empty array hashes to 1, giving 32.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as GetButtonsV1Response
        var result = 1
        result = result * 31 + Arrays.hashCode(`object`.blocks)
        return result
    }

    /**
     * This is the counterpart of read(parcel), using the same HomerBlock class.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as GetButtonsV1Response
        Serializer.writeArray(parcel, `object`.blocks, HomerBlock::class.java)
    }
}
