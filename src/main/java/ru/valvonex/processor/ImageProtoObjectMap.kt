/*
 * Implements ObjectMap<ImageProto>, giving generic mapping code stateless routines to build, copy,
 * compare, hash and serialize the five fields content_format, dominant_color, height, url and
 * width. equals and hashCode use the same five fields, so equal instances hash alike. read and
 * write on a parcel keep one fixed order, and the JSON reader assigns one field per recognised
 * key.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.godfather.ImageProto

public class ImageProtoObjectMap : ObjectMap<ImageProto> {
    override fun getCurrentVersion(): Int = 785131326

    override fun create(): ImageProto = ImageProto()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ImageProto>(size)
    /**
     * No JSON field list is supplied for this type, unlike ImageObjectMap.
     */
    override fun getFieldsParameter(): String? = null

    override fun clone(o: Any): ImageProto {
        o as ImageProto
        return ImageProto().apply { 
        content_format = o.content_format
        dominant_color = o.dominant_color
        // height and width go through Copier with the boxed Integer class, while the strings are
        // assigned by reference.
        height = Copier.cloneObject(Int::class.javaObjectType, o.height)
        url = o.url
        width = Copier.cloneObject(Int::class.javaObjectType, o.width)
    }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        value as ImageProto
        o as ImageProto
        return (value.content_format == o.content_format
                && value.dominant_color == o.dominant_color
                && value.height == o.height
                && value.url == o.url
                && value.width == o.width)
    }

    override fun hashCode(value: BaseValue): Int {
        value as ImageProto
        var result: Int = 1
        // Uses the same 31-based mixing as ImageObjectMap. An instance with all five fields null
        // hashes to 31^5 = 28629151.
        result = 31 * result + Objects.hashCode(value.content_format)
        result = 31 * result + Objects.hashCode(value.dominant_color)
        result = 31 * result + Objects.hashCode(value.height)
        result = 31 * result + Objects.hashCode(value.url)
        result = 31 * result + Objects.hashCode(value.width)
        return result
    }

    /**
     * The order must match write exactly, since values are read back by position.
     */
    override fun read(o: Any, parcel: Parcel) {
        o as ImageProto
        o.content_format = parcel.readString()
        o.dominant_color = parcel.readString()
        o.height = parcel.readInt()
        o.url = parcel.readString()
        o.width = parcel.readInt()
    }

    override fun write(o: Any, parcel: Parcel) {
        o as ImageProto
        parcel.writeString(o.content_format)
        parcel.writeString(o.dominant_color)
        parcel.writeInt(o.height)
        parcel.writeString(o.url)
        parcel.writeInt(o.width)
    }

    /**
     * Returns true only for the five known keys, and for them jp must be non-null or !! throws.
     * The numeric keys go through tryParseInteger rather than valueAsString.
     */
    override fun read(jsonFieldName: String?, o: Any, jp: JsonParser?, tree: JsonNode?): Boolean {
        o as ImageProto
        when (jsonFieldName) {
            "content_format" -> {
                o.content_format = jp!!.valueAsString
                return true
            }
            "dominant_color" -> {
                o.dominant_color = jp!!.valueAsString
                return true
            }
            "height" -> {
                o.height = JacksonJsoner.tryParseInteger(jp!!)
                return true
            }
            "url" -> {
                o.url = jp!!.valueAsString
                return true
            }
            "width" -> {
                o.width = JacksonJsoner.tryParseInteger(jp!!)
                return true
            }
            else -> {
                return false
            }
        }
    }
}
