/*
 * Copies, compares, hashes and serializes FlowFile, which holds six String fields and four Int
 * fields handled as boxed Integer values. create supplies the blank instance that both read
 * methods fill in place. write and the Parcel read pass over the ten fields in one shared order.
 * Strings go through writeString and readString, and the Ints go through Serializer with the boxed
 * Integer class. The JSON read sets one field per call by name, and getFieldsParameter lists the
 * names it accepts.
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
import ru.valvonex.models.kotlinmodels.flow.response.FlowFile

/**
 * Maps FlowFile to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class FlowFileObjectMap : ObjectMap<FlowFile> {
    override fun create(): Any = FlowFile()

    override fun createArray(size: Int): Array<FlowFile?> = arrayOfNulls(size)

    /**
     * Every field is a String or an Int value, so plain assignment copies it without sharing any
     * mutable object.
     */
    override fun clone(obj: Any): Any {
        val o = obj as FlowFile
        val c = FlowFile()
        c.content_format = o.content_format
        c.drm = o.drm
        c.drm_asset_id = o.drm_asset_id
        c.height = o.height
        c.id = o.id
        c.licence_cert_host = o.licence_cert_host
        c.licence_server_url = o.licence_server_url
        c.size_in_bytes = o.size_in_bytes
        c.url = o.url
        c.width = o.width
        return c
    }

    /**
     * Kotlin == compares these fields by value and treats two nulls as equal, so two blank
     * FlowFile objects compare equal.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as FlowFile
        val other = obj as FlowFile
        return o.content_format == other.content_format
                && o.drm == other.drm
                && o.drm_asset_id == other.drm_asset_id
                && o.height == other.height
                && o.id == other.id
                && o.licence_cert_host == other.licence_cert_host
                && o.licence_server_url == other.licence_server_url
                && o.size_in_bytes == other.size_in_bytes
                && o.url == other.url
                && o.width == other.width
    }

    /**
     * Objects.hashCode yields 0 for a null field, so an unset field still adds a fixed term.
     * Example: null content_format and null drm give 1*31+0 = 31, then 31*31+0 = 961.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as FlowFile
        var result = 1
        result = result * 31 + Objects.hashCode(o.content_format)
        result = result * 31 + Objects.hashCode(o.drm)
        result = result * 31 + Objects.hashCode(o.drm_asset_id)
        result = result * 31 + Objects.hashCode(o.height)
        result = result * 31 + Objects.hashCode(o.id)
        result = result * 31 + Objects.hashCode(o.licence_cert_host)
        result = result * 31 + Objects.hashCode(o.licence_server_url)
        result = result * 31 + Objects.hashCode(o.size_in_bytes)
        result = result * 31 + Objects.hashCode(o.url)
        result = result * 31 + Objects.hashCode(o.width)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as FlowFile
        parcel.writeString(o.content_format)
        parcel.writeString(o.drm)
        parcel.writeString(o.drm_asset_id)
        // height goes through Serializer with the boxed Integer class rather than writeInt. The
        // Parcel read must therefore call Serializer.read with the same class at this same
        // position.
        Serializer.write(parcel, o.height, Int::class.javaObjectType)
        Serializer.write(parcel, o.id, Int::class.javaObjectType)
        parcel.writeString(o.licence_cert_host)
        parcel.writeString(o.licence_server_url)
        Serializer.write(parcel, o.size_in_bytes, Int::class.javaObjectType)
        parcel.writeString(o.url)
        Serializer.write(parcel, o.width, Int::class.javaObjectType)
    }

    /**
     * Values are read back in the order write used: three Strings, two Ints, two Strings, one Int,
     * one String and one Int.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as FlowFile
        o.content_format = parcel.readString()
        o.drm = parcel.readString()
        o.drm_asset_id = parcel.readString()
        o.height = Serializer.read(parcel, Int::class.javaObjectType)
        o.id = Serializer.read(parcel, Int::class.javaObjectType)
        o.licence_cert_host = parcel.readString()
        o.licence_server_url = parcel.readString()
        o.size_in_bytes = Serializer.read(parcel, Int::class.javaObjectType)
        o.url = parcel.readString()
        o.width = Serializer.read(parcel, Int::class.javaObjectType)
    }

    /**
     * String fields take parser.valueAsString directly, and Int fields go through
     * JacksonJsoner.tryParseInteger. An unlisted name returns false and changes nothing.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as FlowFile
        when (name) {
            "content_format" -> o.content_format = parser.valueAsString
            "drm" -> o.drm = parser.valueAsString
            "drm_asset_id" -> o.drm_asset_id = parser.valueAsString
            "height" -> o.height = JacksonJsoner.tryParseInteger(parser)
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "licence_cert_host" -> o.licence_cert_host = parser.valueAsString
            "licence_server_url" -> o.licence_server_url = parser.valueAsString
            "size_in_bytes" -> o.size_in_bytes = JacksonJsoner.tryParseInteger(parser)
            "url" -> o.url = parser.valueAsString
            "width" -> o.width = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    /**
     * These are the same ten names the JSON read matches, comma-joined in the order write uses.
     */
    override fun getFieldsParameter(): String? = "content_format,drm,drm_asset_id,height,id,licence_cert_host,licence_server_url,size_in_bytes,url,width"

    override fun getCurrentVersion(): Int = 1461067137
}
