/*
 * Maps Tab objects between three forms: a sequential Parcel, JSON field callbacks from a Jackson
 * parser, and in-memory copies. write and the Parcel read handle the eight fields in one fixed
 * order, so the two methods must change together or every later value lands in the wrong property.
 * The JSON read receives one field name at a time and reports whether it consumed that field.
 * clone, equals and hashCode cover the same eight fields, so a field added to Tab must be added to
 * all of them to keep copies equal and hashes consistent.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.models.papirus.tabs.Tab

class TabObjectMap : ObjectMap<Tab> {
    /**
     * Reads values in exactly the order write stores them: groot identifier, groot params, hru,
     * id, active flag, page id, request params, title, since no read call names a field and values
     * are taken by position.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as Tab
        obj.grootIdentifier = parcel.readString()
        obj.grootParams = Serializer.read(parcel, GrootParams::class.java)
        obj.hru = parcel.readString()
        obj.id = parcel.readInt()
        obj.isActive = parcel.readBoolean()
        obj.pageId = parcel.readInt()
        obj.requestParams = Serializer.readStringMap(parcel)
        obj.title = parcel.readString()
    }

    /**
     * The recognised names are snake_case, so "page_id" fills pageId and "is_active" fills
     * isActive. Any other name returns false and sets nothing.
     */
    override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as Tab
        when (name) {
            "request_params" -> {
                obj.requestParams = JacksonJsoner.readStringMap(parser)
                return true
            }
            "is_active" -> {
                obj.isActive = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "groot_identifier" -> {
                obj.grootIdentifier = parser.valueAsString
                return true
            }
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString
                return true
            }
            "hru" -> {
                obj.hru = parser.valueAsString
                return true
            }
            "page_id" -> {
                obj.pageId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "groot_params" -> {
                obj.grootParams = JacksonJsoner.readObject(parser, node, GrootParams::class.java)
                return true
            }
            else -> return false
        }
    }

    /**
     * grootParams goes through Copier, and requestParams is copied into a fresh HashMap, so
     * putting entries into the clone's map leaves the origin's map unchanged. A null map stays
     * null, and the immutable strings are shared.
     */
    override fun clone(origin: Any): Any {
        val obj = Tab()
        val originObj = origin as Tab
        obj.grootIdentifier = originObj.grootIdentifier
        obj.grootParams = Copier.cloneObject(GrootParams::class.java, originObj.grootParams)
        obj.hru = originObj.hru
        obj.id = Copier.cloneObject(Int::class.javaObjectType, originObj.id)
        obj.isActive = Copier.cloneObject(Boolean::class.javaObjectType, originObj.isActive)
        obj.pageId = Copier.cloneObject(Int::class.javaObjectType, originObj.pageId)
        obj.requestParams = originObj.requestParams?.let { HashMap(it) }
        obj.title = originObj.title
        return obj
    }

    override fun create(): Any {
        return Tab()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<Tab>(length)
    }

    /**
     * Every field is compared with Objects.equals, so two nulls count as equal and requestParams
     * compare by map contents.
     */
    override fun equals(value: BaseValue, `object`: Any): Boolean {
        val value = value as Tab
        val obj = `object` as Tab
        return Objects.equals(value.grootIdentifier, obj.grootIdentifier) && Objects.equals(value.grootParams, obj.grootParams) && Objects.equals(value.hru, obj.hru) && Objects.equals(value.id, obj.id) && Objects.equals(value.isActive, obj.isActive) && Objects.equals(value.pageId, obj.pageId) && Objects.equals(value.requestParams, obj.requestParams) && Objects.equals(value.title, obj.title)
    }

    override fun getCurrentVersion(): Int {
        return -1138896235
    }

    /**
     * Returns a fixed comma-separated list of JSON names; it is the only map in this document that
     * returns a non-null value here.
     */
    override fun getFieldsParameter(): String? {
        return "groot_identifier,is_active,page_id,request_params,groot_params.ui_id-ui_type"
    }

    /**
     * Folds the fields in with the usual multiplier 31, in the same order that equals checks them.
     * Int overflow simply wraps.
     */
    override fun hashCode(value: BaseValue): Int {
        val value = value as Tab
        var result = 1
        result = 31 * result + Objects.hashCode(value.grootIdentifier)
        result = 31 * result + Objects.hashCode(value.grootParams)
        result = 31 * result + Objects.hashCode(value.hru)
        result = 31 * result + Objects.hashCode(value.id)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false, and a
        // null flag adds 0 like Objects.hashCode(null), so this step matches hashing the boxed
        // Boolean.
        result = 31 * result + (if ((value.isActive != null)) (if (value.isActive == true) 1231 else 1237) else 0)
        result = 31 * result + Objects.hashCode(value.pageId)
        result = 31 * result + Objects.hashCode(value.requestParams)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as Tab
        parcel.writeString(obj.grootIdentifier)
        Serializer.write(parcel, obj.grootParams, GrootParams::class.java)
        parcel.writeString(obj.hru)
        parcel.writeInt(obj.id)
        parcel.writeBoolean(obj.isActive)
        parcel.writeInt(obj.pageId)
        Serializer.writeStringMap(parcel, obj.requestParams)
        parcel.writeString(obj.title)
    }
}
