/*
 * Maps PromoImage, an image record with a content format string, an integer id and a url string,
 * between objects, a Parcel and JSON. The Parcel write and read both use the order content_format,
 * id, url, so they must change together. The JSON read accepts the three keys named in the field
 * list and returns false for any other key.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.promo.PromoImage

/**
 * Mapping for [PromoImage] instances.
 */
class PromoImageObjectMap : ObjectMap<PromoImage?> {
    override fun getCurrentVersion(): Int {
        return -581293130
    }

    override fun getFieldsParameter(): String? {
        return "content_format,id,url"
    }

    override fun create(): PromoImage {
        return PromoImage()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<PromoImage>(size)
    }

    override fun clone(value: Any): PromoImage {
        value as PromoImage
        val model = PromoImage()
        model.content_format = value.content_format
        // id is passed through Copier.cloneObject as a boxed Integer and then unwrapped with !!,
        // which throws if the copier returns null.
        model.id = (Copier.cloneObject(Int::class.javaObjectType, value.id) as Int?)!!
        model.url = value.url
        return model
    }

    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        // Both arguments must be non-null PromoImage values or the !! throws; the two strings
        // compare by value.
        lhs as PromoImage?
        return lhs!!.content_format == (rhs as PromoImage?)!!.content_format && lhs.id == rhs.id && lhs.url == rhs.url
    }

    override fun hashCode(value: BaseValue): Int {
        value as PromoImage
        var result = 31
        // content_format and id are combined with the multiply-by-31 step, then url's hash is
        // added to the total; null strings contribute 0.
        result = 31 * (31 * (result + (if ((value.content_format != null)) value.content_format.hashCode() else 0)) + (if ((value.id != null)) value.id.hashCode() else 0))
        result = (if ((value.url != null)) value.url.hashCode() else 0) + result
        return result
    }

    override fun write(value: Any, parcel: Parcel) {
        value as PromoImage
        parcel.writeString(value.content_format)
        // id is written as a plain int, matching readInt in read.
        parcel.writeInt(value.id)
        parcel.writeString(value.url)
    }

    override fun read(instance: Any, parcel: Parcel) {
        instance as PromoImage
        instance.content_format = parcel.readString()
        instance.id = parcel.readInt()
        instance.url = parcel.readString()
    }

    /**
     * A null or unrecognised key returns false without touching the instance.
     */
    override fun read(key: String?, instance: Any, parser: JsonParser, root: JsonNode?): Boolean {
        instance as PromoImage
        when (key) {
            "content_format" -> {
                instance.content_format = parser.valueAsString
                return true
            }

            "id" -> {
                instance.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "url" -> {
                instance.url = parser.valueAsString
                return true
            }
        }
        return false
    }
}
