/*
 * Maps ProfileButtonsV1Response, an array of HomerBlock, for Parcel, JSON, cloning, equality and
 * hashing. Element handling is handed to the Serializer, JacksonJsoner and Copier array helpers
 * along with HomerBlock::class.java. Their results get a single cast to Array<HomerBlock>?, which
 * the file-wide UNCHECKED_CAST suppression covers. equals and hashCode use java.util.Arrays over
 * the whole array, so block order takes part in both.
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
import ru.valvonex.models.kotlinmodels.homer.HomerBlock
import ru.valvonex.models.kotlinmodels.homer.ProfileButtonsV1Response

class ProfileButtonsV1ResponseObjectMap : ObjectMap<ProfileButtonsV1Response?> {
    /**
     * Reads the array in the form Serializer.writeArray produces in write.
     */
    override fun read(obj: Any, photo: Parcel) {
        (obj as ProfileButtonsV1Response).blocks = Serializer.readArray(
            photo, HomerBlock::class.java
        ) as Array<HomerBlock>?
    }

    /**
     * Only "blocks" is consumed. Any other name returns false and the object stays unchanged.
     */
    override fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val `object` = value as ProfileButtonsV1Response
        var res: Boolean
        when (fieldName) {
            "blocks" -> {
                `object`.blocks =
                    JacksonJsoner.readArray(jp, node, HomerBlock::class.java) as Array<HomerBlock>?
                res = true
            }

            else -> res = false
        }
        return res
    }

    /**
     * blocks is rebuilt through Copier.cloneArray with the element class instead of sharing the
     * source array reference.
     */
    override fun clone(objInstance: Any): Any {
        val copy = ProfileButtonsV1Response()
        val obj = objInstance as ProfileButtonsV1Response
        copy.blocks = Copier.cloneArray(
            obj.blocks,
            HomerBlock::class.java
        ) as Array<HomerBlock>?
        return copy
    }

    override fun create(): Any {
        return ProfileButtonsV1Response()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ProfileButtonsV1Response>(size) as Array<Any?>
    }

    /**
     * True when both arrays are null, or when they have the same length and every block pair is
     * equal by position.
     */
    override fun equals(a: BaseValue, b: Any): Boolean {
        val objA = a as ProfileButtonsV1Response
        val objB = b as ProfileButtonsV1Response
        return (Arrays.equals(objA.blocks, objB.blocks))
    }

    override fun getCurrentVersion(): Int = -872428591

    override fun getFieldsParameter(): String? = null

    /**
     * A null blocks array gives Arrays.hashCode 0, so the result is 31.
     */
    override fun hashCode(obj: BaseValue): Int {
        val `object` = obj as ProfileButtonsV1Response
        var hash = 1
        hash = 31 * hash + Arrays.hashCode(`object`.blocks)
        return hash
    }

    override fun write(objInstance: Any, dest: Parcel) {
        val obj = objInstance as ProfileButtonsV1Response
        Serializer.writeArray(dest, obj.blocks, HomerBlock::class.java)
    }
}
