/*
 * Maps LandingImage objects to and from a binary Parcel and a streamed JSON parser, and supplies
 * copy, equality, hashing and instance creation for its four fields. The parcel writer and reader
 * handle content_format, height, url and width in one fixed order, so read can restore what write
 * produced only while both keep that order. JSON input arrives one field name at a time, with the
 * parser already positioned on that field's value.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.LandingImage

class LandingImageObjectMap : ObjectMap<LandingImage> {
    /**
     * Reads in the same sequence write uses: string, int, string, int. Swapping any two calls
     * would shift every later value.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val image = `object` as LandingImage
        image.content_format = parcel.readString()
        image.height = parcel.readInt()
        image.url = parcel.readString()
        image.width = parcel.readInt()
    }

    /**
     * Returns true when the name is one of the four known keys. For any other name it returns
     * false and leaves the image untouched.
     */
    override fun read(fieldName: String, `object`: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val image = `object` as LandingImage
        when (fieldName) {
            "content_format" -> {
                // getValueAsString yields null for a JSON null or a non-scalar value, so
                // content_format can end up null.
                image.content_format = parser.getValueAsString()
                return true
            }
            "height" -> {
                image.height = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "url" -> {
                image.url = parser.getValueAsString()
                return true
            }
            "width" -> {
                image.width = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    override fun clone(source: Any?): Any? {
        val src = source as LandingImage
        val dst = LandingImage()
        dst.content_format = src.content_format
        dst.height = src.height
        dst.url = src.url
        dst.width = src.width
        return dst
    }

    override fun create(): LandingImage {
        return LandingImage()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<LandingImage>(length)
    }

    /**
     * Strings are compared with Objects.equals, so two null urls count as equal instead of
     * throwing.
     */
    override fun equals(r: BaseValue, l: Any?): Boolean {
        val rv = r as LandingImage
        val lv = l as LandingImage
        return (Objects.equals(rv.content_format, lv.content_format) && rv.height == lv.height
                && Objects.equals(rv.url, lv.url) && rv.width == lv.width)
    }

    override fun getCurrentVersion(): Int {
        return -1450194804
    }

    override fun getFieldsParameter(): String? {
        return "content_format,height,url,width"
    }

    override fun hashCode(`object`: BaseValue): Int {
        val image = `object` as LandingImage
        // With all fields null or zero: (31 + 0) * 31 = 961, plus height 0 stays 961, then (961 *
        // 31 + 0) * 31 = 923521, plus width 0 gives 923521.
        var hash = 31
        hash = (hash + Objects.hashCode(image.content_format)) * 31
        hash += image.height
        hash = (hash * 31 + Objects.hashCode(image.url)) * 31
        hash += image.width
        return hash
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val image = `object` as LandingImage
        parcel.writeString(image.content_format)
        parcel.writeInt(image.height)
        parcel.writeString(image.url)
        parcel.writeInt(image.width)
    }
}
