/*
 * Maps Branding, which holds the String arrays click_audit and px_audit, an array of BrandingImage
 * files, an id and a link, for copying, parcel transfer, equality and JSON reading. Arrays go
 * through the Copier, Serializer and JacksonJsoner helpers with a fixed element class, while id
 * and link are handled directly. read and write keep one fixed field order with no names in the
 * stream. equals compares arrays by content, matching the Arrays.hashCode calls in hashCode.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Branding
import ru.valvonex.models.content.BrandingImage

class BrandingObjectMap : ObjectMap<Branding> {
    override fun getCurrentVersion(): Int {
        return -316220792
    }

    /**
     * The files entry names BrandingImage's own two fields after a dot, joined by '-' instead of a
     * comma, so the entry stays a single comma-separated item.
     */
    override fun getFieldsParameter(): String? {
        return "click_audit,id,link,px_audit,files.content_format-url"
    }

    /**
     * Each array goes to Copier.cloneArray with a fixed element class. Unlike
     * BlocksCarouselItemStateObjectMap, no runtime component type is consulted.
     */
    override fun clone(value: Any): Branding {
        val origin = value as Branding
        val clone = Branding()
        clone.click_audit = Copier.cloneArray(origin.click_audit, String::class.java)
        clone.files = Copier.cloneArray(origin.files, BrandingImage::class.java)
        clone.id = origin.id
        clone.link = origin.link
        clone.px_audit = Copier.cloneArray(origin.px_audit, String::class.java)
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Branding>(size)
    }

    override fun create(): Branding {
        return Branding()
    }

    /**
     * Each array contributes its content hash, or 0 when null. So two Branding values that hold
     * distinct but element-equal arrays hash alike, as equals requires.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as Branding
        var result = 1
        result = result * 31 + Arrays.hashCode(value.click_audit)
        result = result * 31 + Arrays.hashCode(value.files)
        result = result * 31 + value.id
        result = result * 31 + value.link.hashCode()
        return result * 31 + Arrays.hashCode(value.px_audit)
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1 = obj1 as Branding
        val value2 = obj2 as Branding
        if (!value1.click_audit.contentEquals(value2.click_audit)) return false
        if (!value1.files.contentEquals(value2.files)) return false
        if (value1.id != value2.id) return false
        if (value1.link != value2.link) return false
        return value1.px_audit.contentEquals(value2.px_audit)
    }

    /**
     * The order is click_audit, files, id, link, px_audit on both sides. files is read with the
     * fixed BrandingImage class, so no class name precedes it in the stream.
     */
    override fun read(value: Any, parcel: Parcel) {
        val value = value as Branding
        value.click_audit = Serializer.readStringArray(parcel)
        value.files = Serializer.readArray(parcel, BrandingImage::class.java) as Array<BrandingImage>?
        value.id = parcel.readInt()
        value.link = parcel.readString()
        value.px_audit = Serializer.readStringArray(parcel)
    }

    override fun write(value: Any, parcel: Parcel) {
        val value = value as Branding
        Serializer.writeStringArray(parcel, value.click_audit)
        Serializer.writeArray(parcel, value.files, BrandingImage::class.java)
        parcel.writeInt(value.id)
        parcel.writeString(value.link)
        Serializer.writeStringArray(parcel, value.px_audit)
    }

    /**
     * The array fields are read from the parser and node with their element class, and id is
     * parsed through tryParseInteger. Unrecognized names return false.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = value as Branding
        when (fieldName) {
            "click_audit"-> {
                value.click_audit = JacksonJsoner.readArray(parser, node, String::class.java) as Array<String>?
                return true
            }
            "files"-> {
                value.files = JacksonJsoner.readArray(parser, node, BrandingImage::class.java) as Array<BrandingImage>?
                return true
            }
            "id"-> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "link"-> {
                value.link = parser.valueAsString
                return true
            }
            "px_audit"-> {
                value.px_audit = JacksonJsoner.readArray(parser, node, String::class.java) as Array<String>?
                return true
            }
            else-> return false
        }
    }
}
