/*
 * Maps InfinityResponse to and from a binary Parcel and JSON, and gives it copy, equality and
 * hashing under the ObjectMap contract. write and the Parcel read go through the same six fields
 * in the same order: blocks, grootParams, hru, id, isFallback and title. That sequence alone fixes
 * the binary layout. The JSON read instead matches one field name per call and sets only that
 * property. The nested blocks and grootParams go through Serializer, Copier and JacksonJsoner
 * together with their classes.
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
import ru.valvonex.models.GrootParams
import ru.valvonex.models.papirus.infinity.InfinityBlock
import ru.valvonex.models.papirus.infinity.InfinityResponse

class InfinityResponseObjectMap : ObjectMap<InfinityResponse> {
    override fun create(): InfinityResponse {
        return InfinityResponse()
    }

    /**
     * Builds a fresh instance. blocks and grootParams go through Copier with their classes, and id
     * goes through Copier as a boxed Integer. hru, isFallback and title are assigned directly, so
     * the copy shares those references with source.
     */
    override fun clone(source: Any): InfinityResponse {
        val s = source as InfinityResponse
        val res = InfinityResponse()
        res.blocks = Copier.cloneArray(s.blocks, InfinityBlock::class.java)
        res.grootParams = Copier.cloneObject(GrootParams::class.java, s.grootParams)
        res.hru = s.hru
        res.id = Copier.cloneObject(Int::class.javaObjectType, s.id)
        res.isFallback = s.isFallback
        res.title = s.title
        return res
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityResponse>(size)
    }

    /**
     * Must take the fields in exactly the order write produced them. Reordering either method
     * alone would make each later value be read from another field's position.
     */
    override fun read(obj: Any, p: Parcel) {
        val s = obj as InfinityResponse
        s.blocks = Serializer.readArray(p, InfinityBlock::class.java)
        s.grootParams = Serializer.read(p, GrootParams::class.java)
        s.hru = p.readString()
        s.id = p.readInt()
        s.isFallback = p.readBoolean()
        s.title = p.readString()
    }

    override fun getCurrentVersion(): Int {
        return 1094100033
    }

    override fun write(obj: Any, p: Parcel) {
        val s = obj as InfinityResponse
        Serializer.writeArray(p, s.blocks, InfinityBlock::class.java)
        Serializer.write(p, s.grootParams, GrootParams::class.java)
        p.writeString(s.hru)
        p.writeInt(s.id)
        p.writeBoolean(s.isFallback)
        p.writeString(s.title)
    }

    /**
     * Arrays.equals compares blocks element by element and treats two null arrays as equal, and
     * Objects.equals gives the same null-tolerant check for the other references. Both casts throw
     * ClassCastException if either argument is another type.
     */
    override fun equals(value: BaseValue, other: Any): Boolean {
        val s = value as InfinityResponse
        val s2 = other as InfinityResponse
        return java.util.Arrays.equals(s.blocks, s2.blocks) &&
                java.util.Objects.equals(s.grootParams, s2.grootParams) &&
                java.util.Objects.equals(s.hru, s2.hru) &&
                java.util.Objects.equals(s.id, s2.id) &&
                s.isFallback == s2.isFallback &&
                java.util.Objects.equals(s.title, s2.title)
    }

    override fun hashCode(value: BaseValue): Int {
        val s = value as InfinityResponse
        // Folds the fields with a multiplier of 31, and Int overflow wraps silently. Example:
        // blocks empty (Arrays.hashCode gives 1), references null, id 0, isFallback false. Then
        // result = 32*31 = 992, withHru = (992*31+0)*31 = 953312, withFallback =
        // ((953312)*31+1237)*31 = 916171179, and the return value is 916171179.
        val result = (java.util.Arrays.hashCode(s.blocks) + 31) * 31
        val withHru = ((java.util.Objects.hashCode(s.grootParams) + result) * 31 + java.util.Objects.hashCode(s.hru)) * 31
        // A null id counts as 0. 1231 and 1237 are the values java.lang.Boolean.hashCode gives for
        // true and false.
        val withFallback = (((s.id ?: 0) + withHru) * 31 + (if (s.isFallback) 1231 else 1237)) * 31
        return java.util.Objects.hashCode(s.title) + withFallback
    }

    /**
     * Sets the one property whose JSON name equals field, taking the value from the parser's
     * current token, and returns true. Any other name returns false and leaves obj unchanged. The
     * JSON names here are snake_case (groot_params, is_fallback), while the properties are
     * camelCase.
     */
    override fun read(
        field: String,
        obj: Any,
        p: JsonParser,
        node: JsonNode
    ): Boolean {
        val s = obj as InfinityResponse
        val `val`: Boolean
        when (field) {
            "blocks" -> {
                `val` = true
                s.blocks = JacksonJsoner.readArray(p, node, InfinityBlock::class.java)
            }

            "groot_params" -> {
                `val` = true
                s.grootParams = JacksonJsoner.readObject(p, node, GrootParams::class.java)
            }

            "hru" -> {
                `val` = true
                s.hru = p.valueAsString
            }

            "id" -> {
                `val` = true
                s.id = JacksonJsoner.tryParseInteger(p)
            }

            "is_fallback" -> {
                `val` = true
                s.isFallback = JacksonJsoner.tryParseBoolean(p)
            }

            "title" -> {
                `val` = true
                s.title = p.valueAsString
            }

            else -> `val` = false
        }
        return `val`
    }

    /**
     * Returns a fixed string built from JSON field names that read handles. The other maps shown
     * return null here.
     */
    override fun getFieldsParameter(): String {
        return "is_fallback,groot_params.ui_id-ui_type"
    }
}
