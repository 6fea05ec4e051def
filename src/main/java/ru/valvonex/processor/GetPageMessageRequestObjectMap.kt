/*
 * Maps GetPageMessageRequest between JSON, a Parcel stream and in-memory copies under the
 * ObjectMap contract. create and createArray supply blank instances for the other methods to fill.
 * The JSON read is called once per key and sets at most one field each time. write and the parcel
 * read move the seven fields by position. clone, equals and hashCode all work field by field over
 * the same seven properties, and getFieldsParameter reports null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.papirus.page.GetPageMessageRequest

class GetPageMessageRequestObjectMap : ObjectMap<GetPageMessageRequest> {
    override fun create(): Any {
        return GetPageMessageRequest()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<GetPageMessageRequest>(i)
    }

    override fun getCurrentVersion(): Int {
        // The same constant comes back on each call, and nothing in this class compares against
        // it.
        return -1850739094
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns true only for the seven keys mapped here. Any other key gives false and leaves the
     * object untouched.
     */
    override fun read(s: String, objectToFill: Any, jp: JsonParser, jn: JsonNode): Boolean {
        // The cast throws ClassCastException for any other type, so callers must pass an object
        // made by create or an existing GetPageMessageRequest.
        val original = objectToFill as GetPageMessageRequest
        // The parser is positioned on the value for key s, and each branch consumes only that
        // value. id, width, from and to go through tryParseInteger, is_erotic goes through
        // tryParseBoolean, and the two strings use valueAsString; jn is not consulted.
        when (s) {
            "hru" -> { original.hru = jp.valueAsString; return true }
            "id" -> { original.id = JacksonJsoner.tryParseInteger(jp); return true }
            "width" -> { original.width = JacksonJsoner.tryParseInteger(jp); return true }
            "from" -> { original.from = JacksonJsoner.tryParseInteger(jp); return true }
            "to" -> { original.to = JacksonJsoner.tryParseInteger(jp); return true }
            "is_erotic" -> { original.isErotic = JacksonJsoner.tryParseBoolean(jp); return true }
            "query" -> { original.query = jp.valueAsString; return true }
        }
        return false
    }

    /**
     * Field order is hru, id, width, from, to, isErotic, query. The parcel read below must use the same order, or values land
     * in the wrong fields.
     */
    override fun write(objectToFill: Any, parcel: Parcel) {
        val original = objectToFill as GetPageMessageRequest
        parcel.writeString(original.hru)
        parcel.writeInt(original.id)
        parcel.writeInt(original.width)
        parcel.writeInt(original.from)
        parcel.writeInt(original.to)
        parcel.writeBoolean(original.isErotic)
        parcel.writeString(original.query)
    }

    /**
     * Every field is overwritten, so values already in objectToFill do not survive a parcel read.
     */
    override fun read(objectToFill: Any, parcel: Parcel) {
        val original = objectToFill as GetPageMessageRequest
        original.hru = parcel.readString()
        original.id = parcel.readInt()
        original.width = parcel.readInt()
        original.from = parcel.readInt()
        original.to = parcel.readInt()
        original.isErotic = parcel.readBoolean()
        original.query = parcel.readString()
    }

    /**
     * hru and query share the source's String references, which is harmless because Java strings
     * are immutable. id and width pass through Copier.cloneObject with the boxed Integer class,
     * while from, to and isErotic are assigned directly.
     */
    override fun clone(originalObj: Any): Any {
        val original = originalObj as GetPageMessageRequest
        val copy = GetPageMessageRequest()
        copy.hru = original.hru
        copy.id = Copier.cloneObject(Int::class.javaObjectType, original.id) as Int?
        copy.width = Copier.cloneObject(Int::class.javaObjectType, original.width) as Int?
        copy.from = original.from
        copy.to = original.to
        copy.isErotic = original.isErotic
        copy.query = original.query
        return copy
    }

    /**
     * Kotlin == is null-aware, so a field that is null on both sides counts as equal.
     */
    override fun equals(originalObj: BaseValue, copyObj: Any): Boolean {
        val original = originalObj as GetPageMessageRequest
        val copy = copyObj as GetPageMessageRequest
        return original.hru == copy.hru &&
                original.id == copy.id &&
                original.width == copy.width &&
                original.from == copy.from &&
                original.to == copy.to &&
                original.isErotic == copy.isErotic &&
                original.query == copy.query
    }

    override fun hashCode(objectToFill: BaseValue): Int {
        val original = objectToFill as GetPageMessageRequest
        // Each field is folded in with the multiplier 31, and a null field contributes 0. For
        // example, with hru null and id 5, the result is 31 after hru and 31*31+5 = 966 after id,
        // before the remaining five fields are folded in.
        var result = 1
        result = 31 * result + (original.hru ?: 0).hashCode()
        result = 31 * result + original.id.hashCode()
        result = 31 * result + original.width.hashCode()
        result = 31 * result + original.from.hashCode()
        result = 31 * result + original.to.hashCode()
        result = 31 * result + original.isErotic.hashCode()
        result = 31 * result + original.query.hashCode()
        return result
    }
}
