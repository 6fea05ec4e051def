/*
 * Maps VhsImage, with its url, content_format, width and height, between a Parcel, JSON and
 * in-memory copies. All four fields are strings or ints, so clone copies them by assignment and no
 * nested helper is used. The Parcel write and read must keep the same order, and equals and
 * hashCode use the same four fields so that equal images hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.vhs.VhsImage

public class VhsImageObjectMap : ObjectMap<VhsImage> {

    /**
     * The layout is content_format, height, url, width, and the Parcel read below must follow it
     * exactly.
     */
    override fun write(`object`: Any, dest: Parcel) {
        val target: VhsImage = `object` as VhsImage
        dest.writeString(target.content_format)
        dest.writeInt(target.height)
        dest.writeString(target.url)
        dest.writeInt(target.width)
    }

    override fun read(`object`: Any, source: Parcel) {
        val target: VhsImage = `object` as VhsImage
        target.content_format = source.readString()
        target.height = source.readInt()
        target.url = source.readString()
        target.width = source.readInt()
    }

    /**
     * The JSON names match the property names. width and height go through tryParseInteger, and
     * the two strings go through getValueAsString.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, context: JsonNode): Boolean {
        val target: VhsImage = `object` as VhsImage
        when (fieldName) {
            "height" -> {
                target.height = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "url" -> {
                target.url = jp.getValueAsString()
                return true
            }
            "width" -> {
                target.width = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "content_format" -> {
                target.content_format = jp.getValueAsString()
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return VhsImage()
    }

    public override fun getCurrentVersion(): Int {
        return -1450194804
    }

    public override fun clone(`object`: Any): Any {
        val origin: VhsImage = `object` as VhsImage
        val clone: VhsImage = create() as VhsImage
        clone.content_format = origin.content_format
        clone.height = origin.height
        clone.url = origin.url
        clone.width = origin.width
        return clone
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VhsImage>(size) as Array<Any?>
    }

    public override fun equals(o1: BaseValue, o2: Any): Boolean {
        val e1: VhsImage = o1 as VhsImage
        val e2: VhsImage = o2 as VhsImage
        return java.util.Objects.equals(o1.content_format, o2.content_format) && o1.height == o2.height && java.util.Objects.equals(o1.url, o2.url) && o1.width == o2.width
    }

    public override fun hashCode(o1: BaseValue): Int {
        var hash: Int = 1
        json_bind@ run {
            val e: VhsImage = o1 as VhsImage
            hash = 31 * hash + java.util.Objects.hashCode(o1.content_format)
            // Worked case with content_format and url null, height 100 and width 200: the hash
            // goes 31, then 1061, then 32891, then 1019821.
            hash = 31 * hash + o1.height
            hash = 31 * hash + java.util.Objects.hashCode(o1.url)
            hash = 31 * hash + o1.width
        }
        return hash
    }

    public override fun getFieldsParameter(): String? {
        return null
    }
}
