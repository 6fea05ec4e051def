/*
 * Converts a TvStreamContext, four strings, between JSON, a Parcel and copies, and gives it
 * field-wise equality and hash. Clone, equals, hashCode, write and read each walk the same four
 * fields in the same order, and the Parcel holds only the four strings back to back. JSON uses
 * snake_case keys that map onto camelCase fields.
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
import ru.valvonex.models.tv.TvStreamContext

/**
 * Maps TvStreamContext to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class TvStreamContextObjectMap : ObjectMap<TvStreamContext> {
    override fun create(): Any = TvStreamContext()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TvStreamContext>(size)

    override fun clone(obj: Any): Any {
        val o = obj as TvStreamContext
        val c = TvStreamContext()
        // Strings are immutable, so copying the references is enough for the clone.
        c.licenseCertHost = o.licenseCertHost
        c.licenseServerUrl = o.licenseServerUrl
        c.subtitles = o.subtitles
        c.vlight = o.vlight
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as TvStreamContext
        val other = obj as TvStreamContext
        return o.licenseCertHost == other.licenseCertHost
                && o.licenseServerUrl == other.licenseServerUrl
                && o.subtitles == other.subtitles
                && o.vlight == other.vlight
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as TvStreamContext
        // Objects.hashCode turns a null field into 0; with all four fields null the result is 31^4
        // = 923521.
        var result = 1
        result = result * 31 + Objects.hashCode(o.licenseCertHost)
        result = result * 31 + Objects.hashCode(o.licenseServerUrl)
        result = result * 31 + Objects.hashCode(o.subtitles)
        result = result * 31 + Objects.hashCode(o.vlight)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as TvStreamContext
        // Read must take the strings in this same order: swapping two lines here without swapping
        // them in read would put each value into the other field.
        parcel.writeString(o.licenseCertHost)
        parcel.writeString(o.licenseServerUrl)
        parcel.writeString(o.subtitles)
        parcel.writeString(o.vlight)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as TvStreamContext
        o.licenseCertHost = parcel.readString()
        o.licenseServerUrl = parcel.readString()
        o.subtitles = parcel.readString()
        o.vlight = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as TvStreamContext
        // JSON names are snake_case: license_cert_host fills licenseCertHost and
        // license_server_url fills licenseServerUrl; other names return false.
        when (name) {
            "license_cert_host" -> o.licenseCertHost = parser.valueAsString
            "license_server_url" -> o.licenseServerUrl = parser.valueAsString
            "subtitles" -> o.subtitles = parser.valueAsString
            "vlight" -> o.vlight = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Lists the four JSON keys in the order read accepts them.
     */
    override fun getFieldsParameter(): String? = "license_cert_host,license_server_url,subtitles,vlight"

    override fun getCurrentVersion(): Int = -1065386053
}
