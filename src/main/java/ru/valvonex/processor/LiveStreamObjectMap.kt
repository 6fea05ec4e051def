/*
 * Maps a LiveStream to and from a Parcel, reads it from JSON by key, and clones, compares and
 * hashes it. Its six fields are container, content_format, drm_type, id, license_url and a string
 * array urls. write and the parcel read use the same alphabetical field order, which is also the
 * order of the names getFieldsParameter returns. JSON keys are snake_case and match the property
 * names exactly.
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
import ru.valvonex.models.broadcast.LiveStream

class LiveStreamObjectMap : ObjectMap<LiveStream> {
    override fun getCurrentVersion() = -1349963628

    /**
     * Comma-separated names of the six mapped fields, with no spaces, in the same order write
     * uses.
     */
    override fun getFieldsParameter() = "container,content_format,drm_type,id,license_url,urls"

    override fun write(obj: Any?, parcel: Parcel) {
        obj as LiveStream
        parcel.writeString(obj.container)
        parcel.writeString(obj.content_format)
        parcel.writeString(obj.drm_type)
        // id is the only int here; readInt at the same position reads it back.
        parcel.writeInt(obj.id)
        parcel.writeString(obj.license_url)
        Serializer.writeStringArray(parcel, obj.urls)
    }

    override fun create() = LiveStream()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LiveStream?>(size)

    override fun read(
        obj: Any?,
        parcel: Parcel,
    ) {
        obj as LiveStream
        obj.container = parcel.readString()
        obj.content_format = parcel.readString()
        obj.drm_type = parcel.readString()
        obj.id = parcel.readInt()
        obj.license_url = parcel.readString()
        obj.urls = Serializer.readStringArray(parcel)
    }

    override fun read(
        jsonFieldName: String?,
        obj: Any?,
        jp: JsonParser,
        tree: JsonNode?,
    ): Boolean {
        obj as LiveStream
        when (jsonFieldName) {
            "license_url" -> {
                obj.license_url = jp.valueAsString; return true
            }

            "drm_type" -> {
                obj.drm_type = jp.valueAsString; return true
            }

            "container" -> {
                obj.container = jp.valueAsString; return true
            }

            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(jp); return true
            }

            "urls" -> {
                // urls is read as a String array through JacksonJsoner.readArray, with tree passed
                // along.
                obj.urls = JacksonJsoner.readArray(jp, tree, String::class.java); return true
            }

            "content_format" -> {
                obj.content_format = jp.valueAsString; return true
            }
        }
        // Any other key, or a null name, leaves obj unchanged.
        return false
    }

    override fun clone(fromObj: Any?): Any {
        fromObj as LiveStream
        return LiveStream().also {
            it.container = fromObj.container
            it.content_format = fromObj.content_format
            it.drm_type = fromObj.drm_type
            it.id = fromObj.id
            it.license_url = fromObj.license_url
            it.urls = Copier.cloneArray(fromObj.urls, String::class.java)
        }
    }

    override fun equals(src: BaseValue?, otherObject: Any?): Boolean {
        src as LiveStream
        otherObject as LiveStream
        return (((((src.container == otherObject.container && src.content_format == otherObject.content_format)
            && src.drm_type == otherObject.drm_type) && src.id == otherObject.id)
            && src.license_url == otherObject.license_url) && Arrays.equals(src.urls, otherObject.urls))
    }

    /**
     * Worked example: with all strings null, urls null and id 5, the steps give 31, 961, 29791,
     * then 29791 * 31 + 5 = 923526, then 28629306 and 887508486. id adds its raw value directly.
     */
    override fun hashCode(obj: BaseValue?): Int {
        obj as LiveStream
        var result = 1
        result = 31 * result + Objects.hashCode(obj.container)
        result = 31 * result + Objects.hashCode(obj.content_format)
        result = 31 * result + Objects.hashCode(obj.drm_type)
        result = 31 * result + obj.id
        result = 31 * result + Objects.hashCode(obj.license_url)
        result = 31 * result + Arrays.hashCode(obj.urls)
        return result
    }
}
