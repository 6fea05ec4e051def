/*
 * Handles AdvList, an array of Adv entries plus an AdvBlockType enum, for the mapping framework:
 * instances, arrays, copies, equality, hashing, and transfer through a Parcel or JSON. The array
 * is passed to the shared helpers Copier, Serializer and JacksonJsoner together with
 * Adv::class.java. The enum goes through the enum helpers or is assigned directly. Parcel read and
 * write both take advs first, then blockType.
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
import ru.valvonex.models.adv.Adv
import ru.valvonex.models.adv.AdvBlockType
import ru.valvonex.models.adv.AdvList

class AdvListObjectMap : ObjectMap<AdvList> {
    override fun clone(`object`: Any): Any {
        val srcObject = `object` as AdvList
        val retObj = AdvList()
        // The array goes through Copier.cloneArray instead of sharing the source reference.
        // blockType is an enum constant and is assigned as is.
        retObj.advs = ru.valvonex.mapping.Copier.cloneArray(srcObject.advs, Adv::class.java)
        retObj.blockType = srcObject.blockType
        return retObj
    }

    override fun create(): Any {
        return AdvList()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<AdvList>(size) as Array<Any>
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val o = `object` as AdvList
        val to = other as AdvList
        // Arrays.equals compares element by element using each Adv's equals. Two null arrays count
        // as equal; a null array against a non-null one does not.
        return (Arrays.equals(o.advs, to.advs)
                && Objects.equals(o.blockType, to.blockType))
    }

    override fun getCurrentVersion(): Int = 1799077595

    override fun getFieldsParameter(): String? = null

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as AdvList
        // Arrays.hashCode gives 0 for a null array, so an AdvList with null advs and null
        // blockType hashes to 31 * 31 = 961.
        var result = 31 + Arrays.hashCode(o.advs)
        result = result * 31 + Objects.hashCode(o.blockType)
        return result
    }

    override fun read(`object`: Any, reader: Parcel) {
        val o = `object` as AdvList
        // Order mirrors write: the array first, then the enum.
        o.advs = ru.valvonex.mapping.Serializer.readArray(reader, Adv::class.java)
        o.blockType = ru.valvonex.mapping.Serializer.readEnum(reader, AdvBlockType::class.java)
    }

    override fun read(field: String, `object`: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val o = `object` as AdvList
        when (field) {
            "advs" -> {
                // Only this key passes rootNode as well as the parser to the helper. The matched
                // keys are case-sensitive, and an unknown key returns false.
                o.advs = JacksonJsoner.readArray(parser, rootNode, Adv::class.java)
                return true
            }
            "blockType" -> {
                o.blockType = JacksonJsoner.readEnum(AdvBlockType::class.java, parser.valueAsString)
                return true
            }
            else -> return false
        }
    }

    override fun write(`object`: Any, writer: Parcel) {
        val o = `object` as AdvList
        ru.valvonex.mapping.Serializer.writeArray(writer, o.advs, Adv::class.java)
        ru.valvonex.mapping.Serializer.writeEnum(writer, o.blockType)
    }
}
