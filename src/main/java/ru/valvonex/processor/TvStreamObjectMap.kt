/*
 * Converts a TvStream, six plain fields plus a nested TvStreamContext, between JSON, a Parcel and
 * copies, and defines its equality and hash. The nested context is handed to Copier, Serializer
 * and JacksonJsoner with its class, so its layout is handled by its own map. The Parcel order
 * follows the JSON key names alphabetically, so context sits between content_format and drm_type
 * there, while clone, equals and hashCode use another order; only write and read have to match
 * each other.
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
import ru.valvonex.models.tv.TvStream
import ru.valvonex.models.tv.TvStreamContext

/**
 * Maps TvStream to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class TvStreamObjectMap : ObjectMap<TvStream> {
    override fun create(): Any = TvStream()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TvStream>(size)

    override fun clone(obj: Any): Any {
        val o = obj as TvStream
        val c = TvStream()
        c.container = o.container
        c.content_format = o.content_format
        c.drm_type = o.drm_type
        c.id = o.id
        // Only context goes through Copier.cloneObject; the other fields are strings or an Int and
        // are assigned directly.
        c.context = Copier.cloneObject(o.context, TvStreamContext::class.java)
        c.licenseServerUrl = o.licenseServerUrl
        c.url = o.url
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as TvStream
        val other = obj as TvStream
        return o.container == other.container
                && o.content_format == other.content_format
                && o.drm_type == other.drm_type
                && o.id == other.id
                && o.context == other.context
                && o.licenseServerUrl == other.licenseServerUrl
                && o.url == other.url
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as TvStream
        var result = 1
        result = result * 31 + Objects.hashCode(o.container)
        result = result * 31 + Objects.hashCode(o.content_format)
        result = result * 31 + Objects.hashCode(o.drm_type)
        // id is an Int and is added as is, with no boxing; like every step here, the
        // multiply-and-add wraps around on Int overflow.
        result = result * 31 + o.id
        result = result * 31 + Objects.hashCode(o.context)
        result = result * 31 + Objects.hashCode(o.licenseServerUrl)
        result = result * 31 + Objects.hashCode(o.url)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as TvStream
        parcel.writeString(o.container)
        parcel.writeString(o.content_format)
        // Context is written at its place in name order, between content_format and drm_type; read
        // takes it back at the same place.
        Serializer.write(parcel, o.context, TvStreamContext::class.java)
        parcel.writeString(o.drm_type)
        parcel.writeInt(o.id)
        parcel.writeString(o.licenseServerUrl)
        parcel.writeString(o.url)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as TvStream
        o.container = parcel.readString()
        o.content_format = parcel.readString()
        o.context = Serializer.read(parcel, TvStreamContext::class.java)
        o.drm_type = parcel.readString()
        o.id = parcel.readInt()
        o.licenseServerUrl = parcel.readString()
        o.url = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as TvStream
        when (name) {
            "container" -> o.container = parser.valueAsString
            "content_format" -> o.content_format = parser.valueAsString
            "drm_type" -> o.drm_type = parser.valueAsString
            "id" -> o.id = parser.valueAsInt
            "context" -> o.context = JacksonJsoner.readObject(parser, node, TvStreamContext::class.java)
            "license_server_url" -> o.licenseServerUrl = parser.valueAsString
            "url" -> o.url = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "container,content_format,context,drm_type,id,license_server_url,url"

    override fun getCurrentVersion(): Int = -1609215038
}
