/*
 * Converts BasicPage objects to and from a Parcel and JSON fields, and copies, compares and hashes
 * them. A page holds an array of BasicPageBlock along with groot params, hru, id, limit and title.
 * The Parcel methods move these six fields by position in one shared order, so read and write must
 * change together. The JSON reader maps one snake_case key per call. getFieldsParameter returns
 * only groot_params, while the reader accepts all six keys.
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
import ru.valvonex.models.GrootParams
import ru.valvonex.models.papirus.basicpage.BasicPage
import ru.valvonex.models.papirus.basicpage.BasicPageBlock

class BasicPageObjectMap : ObjectMap<BasicPage> {
    /**
     * Reads the six fields in the order write puts them, starting with the blocks array.
     */
    override fun read(objectValue: Any, parcel: Parcel) {
        val `object` = objectValue as BasicPage
        `object`.blocks = Serializer.readArray(parcel, BasicPageBlock::class.java)
        `object`.grootParams = Serializer.read(parcel, GrootParams::class.java)
        `object`.hru = parcel.readString()
        `object`.id = parcel.readInt()
        `object`.limit = parcel.readInt()
        `object`.title = parcel.readString()
    }

    /**
     * Returns true after storing one of the six listed keys and false for any other key; the
     * blocks key is read as a JSON array of BasicPageBlock elements.
     */
    override fun read(fieldName: String, objectValue: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val `object` = objectValue as BasicPage
        when (fieldName) {
            "blocks" -> `object`.blocks = JacksonJsoner.readArray(jp, tree, BasicPageBlock::class.java)
            "groot_params" -> `object`.grootParams = JacksonJsoner.readObject(jp, tree, GrootParams::class.java)
            "hru" -> `object`.hru = jp.valueAsString
            "id" -> `object`.id = JacksonJsoner.tryParseInteger(jp)
            "limit" -> `object`.limit = JacksonJsoner.tryParseInteger(jp)
            "title" -> `object`.title = jp.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * The blocks array and groot params are copied through Copier; hru, title and the ints are
     * immutable and are assigned directly.
     */
    override fun clone(objectValue: Any): Any {
        val `object` = objectValue as BasicPage
        val clone = BasicPage()
        clone.blocks = Copier.cloneArray(`object`.blocks, BasicPageBlock::class.java)
        clone.grootParams = Copier.cloneObject(GrootParams::class.java, `object`.grootParams)
        clone.hru = `object`.hru
        clone.id = `object`.id
        clone.limit = `object`.limit
        clone.title = `object`.title
        return clone
    }

    override fun create(): Any {
        return BasicPage()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BasicPage>(size) as Array<Any?>
    }

    /**
     * blocks is compared element by element with Arrays.equals; the other fields use
     * Objects.equals or ==, so two null values count as equal.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        val lhsObject = lhs as BasicPage
        val rhsObject = rhs as BasicPage
        return Arrays.equals(lhsObject.blocks, rhsObject.blocks) &&
                Objects.equals(lhsObject.grootParams, rhsObject.grootParams) &&
                Objects.equals(lhsObject.hru, rhsObject.hru) &&
                lhsObject.id == rhsObject.id &&
                lhsObject.limit == rhsObject.limit &&
                Objects.equals(lhsObject.title, rhsObject.title)
    }

    override fun getCurrentVersion(): Int {
        return 1699983832
    }

    override fun getFieldsParameter(): String {
        return "groot_params"
    }

    /**
     * Hashes the same fields as equals, in the same order, so equal pages give equal hashes; a
     * boxed Int hashes to its own value, so id and limit add their plain numbers.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as BasicPage
        var result = 1
        result = 31 * result + Arrays.hashCode(`object`.blocks)
        result = 31 * result + Objects.hashCode(`object`.grootParams)
        result = 31 * result + Objects.hashCode(`object`.hru)
        result = 31 * result + Objects.hashCode(`object`.id)
        result = 31 * result + Objects.hashCode(`object`.limit)
        result = 31 * result + Objects.hashCode(`object`.title)
        return result
    }

    /**
     * Must stay in step with read: blocks, groot params, hru, id, limit, title.
     */
    override fun write(objectValue: Any, parcel: Parcel) {
        val `object` = objectValue as BasicPage
        Serializer.writeArray(parcel, `object`.blocks, BasicPageBlock::class.java)
        Serializer.write(parcel, `object`.grootParams, GrootParams::class.java)
        parcel.writeString(`object`.hru)
        parcel.writeInt(`object`.id)
        parcel.writeInt(`object`.limit)
        parcel.writeString(`object`.title)
    }
}
