/*
 * Handles AdvProblemContext, six int and four string fields, for the mapping framework: instances,
 * arrays, copies, equality, hashing, and transfer through a Parcel or JSON. Every member walks the
 * fields in one order, capitalised names first, so clone, equals, hashCode, read and write line up
 * field for field. The Parcel stream carries no keys. So read must consume the ints and strings in
 * exactly the sequence write produced them, and adding a field means adding it at the same
 * position in all five.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.adv.AdvProblemContext

class AdvProblemContextObjectMap : ObjectMap<AdvProblemContext> {
    override fun clone(`object`: Any): Any {
        val srcObject = `object` as AdvProblemContext
        val retObj = AdvProblemContext()
        // All ten fields are ints or strings, so field-by-field assignment makes up the whole
        // copy. An argument of another type throws ClassCastException at the cast above.
        retObj.AdvErrorId = srcObject.AdvErrorId
        retObj.AdvUrl = srcObject.AdvUrl
        retObj.AppVersion = srcObject.AppVersion
        retObj.ErrorType = srcObject.ErrorType
        retObj.advVideoId = srcObject.advVideoId
        retObj.contentId = srcObject.contentId
        retObj.creativeId = srcObject.creativeId
        retObj.orderId = srcObject.orderId
        retObj.subsiteId = srcObject.subsiteId
        retObj.watchId = srcObject.watchId
        return retObj
    }

    override fun create(): Any {
        return AdvProblemContext()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<AdvProblemContext>(size) as Array<Any>
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val o = `object` as AdvProblemContext
        val to = other as AdvProblemContext
        // Ints compare with ==. Strings compare with Objects.equals, so two nulls match and a null
        // never matches a non-null string.
        return (o.AdvErrorId == to.AdvErrorId
                && Objects.equals(o.AdvUrl, to.AdvUrl)
                && o.AppVersion == to.AppVersion
                && Objects.equals(o.ErrorType, to.ErrorType)
                && o.advVideoId == to.advVideoId
                && o.contentId == to.contentId
                && Objects.equals(o.creativeId, to.creativeId)
                && o.orderId == to.orderId
                && o.subsiteId == to.subsiteId
                && Objects.equals(o.watchId, to.watchId))
    }

    override fun getCurrentVersion(): Int = -647081652

    override fun getFieldsParameter(): String? = null

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as AdvProblemContext
        // Seeded with 31 plus the first int, then each field is folded in as result * 31 + value,
        // with 0 for a null string. For example, AdvErrorId 1 and a null AdvUrl give 32, then 32 *
        // 31 + 0 = 992. Over ten fields the product soon overflows and wraps as ordinary Int
        // arithmetic.
        var result = 31 + o.AdvErrorId
        result = result * 31 + java.util.Objects.hashCode(o.AdvUrl)
        result = result * 31 + o.AppVersion
        result = result * 31 + java.util.Objects.hashCode(o.ErrorType)
        result = result * 31 + o.advVideoId
        result = result * 31 + o.contentId
        result = result * 31 + java.util.Objects.hashCode(o.creativeId)
        result = result * 31 + o.orderId
        result = result * 31 + o.subsiteId
        result = result * 31 + java.util.Objects.hashCode(o.watchId)
        return result
    }

    override fun read(`object`: Any, reader: Parcel) {
        val o = `object` as AdvProblemContext
        // The sequence is int, string, int, string, then int, int, string, int, int, string, the
        // same one write uses. Reading a string where an int was written would misalign every
        // later field.
        o.AdvErrorId = reader.readInt()
        o.AdvUrl = reader.readString()
        o.AppVersion = reader.readInt()
        o.ErrorType = reader.readString()
        o.advVideoId = reader.readInt()
        o.contentId = reader.readInt()
        o.creativeId = reader.readString()
        o.orderId = reader.readInt()
        o.subsiteId = reader.readInt()
        o.watchId = reader.readString()
    }

    override fun read(field: String, `object`: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val o = `object` as AdvProblemContext
        when (field) {
            "AdvErrorId" -> {
                o.AdvErrorId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "AdvUrl" -> {
                // valueAsString yields the current token's text, or null for a JSON null, and
                // stores it without conversion.
                o.AdvUrl = parser.valueAsString
                return true
            }
            "AppVersion" -> {
                o.AppVersion = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "ErrorType" -> {
                o.ErrorType = parser.valueAsString
                return true
            }
            "advVideoId" -> {
                o.advVideoId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "contentId" -> {
                o.contentId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "creativeId" -> {
                o.creativeId = parser.valueAsString
                return true
            }
            "orderId" -> {
                o.orderId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "subsiteId" -> {
                o.subsiteId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "watchId" -> {
                o.watchId = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * Must emit fields in the exact order read consumes them.
     */
    override fun write(`object`: Any, writer: Parcel) {
        val o = `object` as AdvProblemContext
        writer.writeInt(o.AdvErrorId)
        writer.writeString(o.AdvUrl)
        writer.writeInt(o.AppVersion)
        writer.writeString(o.ErrorType)
        writer.writeInt(o.advVideoId)
        writer.writeInt(o.contentId)
        writer.writeString(o.creativeId)
        writer.writeInt(o.orderId)
        writer.writeInt(o.subsiteId)
        writer.writeString(o.watchId)
    }
}
