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
        c.context = Copier.cloneObject(o.context, TvStreamContext::class.java)
        c.licenseServerUrl = o.licenseServerUrl
        c.url = o.url
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as TvStream
        val other = obj as TvStream
        return o.context == other.context
                && o.licenseServerUrl == other.licenseServerUrl
                && o.url == other.url
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as TvStream
        var result = 1
        result = result * 31 + Objects.hashCode(o.context)
        result = result * 31 + Objects.hashCode(o.licenseServerUrl)
        result = result * 31 + Objects.hashCode(o.url)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as TvStream
        Serializer.write(parcel, o.context, TvStreamContext::class.java)
        parcel.writeString(o.licenseServerUrl)
        parcel.writeString(o.url)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as TvStream
        o.context = Serializer.read(parcel, TvStreamContext::class.java)
        o.licenseServerUrl = parcel.readString()
        o.url = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as TvStream
        when (name) {
            "context" -> o.context = JacksonJsoner.readObject(parser, node, TvStreamContext::class.java)
            "license_server_url" -> o.licenseServerUrl = parser.valueAsString
            "url" -> o.url = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "context,license_server_url,url"

    override fun getCurrentVersion(): Int = -1609215038
}
