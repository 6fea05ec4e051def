/*
 * Maps RequestForContent between a Parcel, JSON and memory, and gives it copy, equality and hash
 * over five fields. The Parcel layout is Long, Boolean, String, String, Long, and read and write
 * must keep it matched. JSON names are the same snake_case property names. The Long and Boolean
 * values are cloned through Copier.cloneObject and cast to nullable types, while the Strings are
 * assigned.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.request.RequestForContent

class RequestForContentObjectMap : ObjectMap<RequestForContent> {

    /**
     * Consumes two Longs, one Boolean and two Strings in this order. Changing it without changing
     * write misreads the rest of the stream.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        `object` as RequestForContent
        `object`.content_or_compilation_id = parcel.readLong()
        `object`.is_compilation = parcel.readBoolean()
        `object`.marker_type_as_horizontal_filter = parcel.readString()
        `object`.player_uid = parcel.readString()
        `object`.uid = parcel.readLong()
    }

    /**
     * content_or_compilation_id and uid are parsed with tryParseLong to match their Long type, and
     * is_compilation with tryParseBoolean.
     */
    override fun read(fieldName: String, `object`: Any?, parser: JsonParser, jsonNode: JsonNode): Boolean {
        `object` as RequestForContent
        when (fieldName) {
            "content_or_compilation_id" -> {
                `object`.content_or_compilation_id = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "is_compilation" -> {
                `object`.is_compilation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "marker_type_as_horizontal_filter" -> {
                `object`.marker_type_as_horizontal_filter = parser.valueAsString
                return true
            }
            "player_uid" -> {
                `object`.player_uid = parser.valueAsString
                return true
            }
            "uid" -> {
                `object`.uid = JacksonJsoner.tryParseLong(parser)
                return true
            }
            else -> return false
        }
    }

    /**
     * The casts to Long? and Boolean? mean these properties accept null; the two Strings are
     * assigned directly.
     */
    override fun clone(`object`: Any?): Any {
        `object` as RequestForContent
        val result = RequestForContent()
        result.content_or_compilation_id = Copier.cloneObject(Long::class.java, `object`.content_or_compilation_id) as Long?
        result.is_compilation = Copier.cloneObject(Boolean::class.java, `object`.is_compilation) as Boolean?
        result.marker_type_as_horizontal_filter = `object`.marker_type_as_horizontal_filter
        result.player_uid = `object`.player_uid
        result.uid = Copier.cloneObject(Long::class.java, `object`.uid) as Long?
        return result
    }

    override fun create(): Any {
        return RequestForContent()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RequestForContent>(size)
    }

    /**
     * The casts throw unless both arguments are RequestForContent. == on the Long and Boolean
     * values compares by value, not by reference.
     */
    override fun equals(`object`: BaseValue, another: Any?): Boolean {
        `object` as RequestForContent
        another as RequestForContent
        return (`object`.content_or_compilation_id == another.content_or_compilation_id
                && `object`.is_compilation == another.is_compilation
                && `object`.marker_type_as_horizontal_filter == another.marker_type_as_horizontal_filter
                && `object`.player_uid == another.player_uid
                && `object`.uid == another.uid)
    }

    override fun getCurrentVersion(): Int {
        return 1361072061
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Each value contributes its own hash. Long.hashCode XORs the two 32-bit halves, so uid 1 and
     * uid 4294967296 both add 1.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as RequestForContent
        var result = 1
        result = 31 * result + `object`.content_or_compilation_id.hashCode()
        result = 31 * result + `object`.is_compilation.hashCode()
        result = 31 * result + `object`.marker_type_as_horizontal_filter.hashCode()
        result = 31 * result + `object`.player_uid.hashCode()
        result = 31 * result + `object`.uid.hashCode()
        return result
    }

    /**
     * Mirrors read's order: content_or_compilation_id, is_compilation,
     * marker_type_as_horizontal_filter, player_uid, uid.
     */
    override fun write(`object`: Any?, parcel: Parcel) {
        `object` as RequestForContent
        parcel.writeLong(`object`.content_or_compilation_id)
        parcel.writeBoolean(`object`.is_compilation)
        parcel.writeString(`object`.marker_type_as_horizontal_filter)
        parcel.writeString(`object`.player_uid)
        parcel.writeLong(`object`.uid)
    }
}
