/*
 * Maps BrandingImage's two string fields, content_format and url, for copying, parcel transfer,
 * equality and JSON reading. read and write stream the two strings in the same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.BrandingImage

class BrandingImageObjectMap : ObjectMap<BrandingImage> {
    override fun getCurrentVersion(): Int {
        return -185892020
    }

    /**
     * Returns the two field names separated by a comma. BrandingObjectMap embeds the same two
     * names, joined by '-', after its files prefix.
     */
    override fun getFieldsParameter(): String? {
        return "content_format,url"
    }

    override fun clone(value: Any): BrandingImage {
        val origin = value as BrandingImage
        val clone = BrandingImage()
        clone.content_format = origin.content_format
        clone.url = origin.url
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BrandingImage>(size)
    }

    override fun create(): BrandingImage {
        return BrandingImage()
    }

    /**
     * Expands to (31 + hash of content_format)*31 + hash of url. Because of the weighting,
     * swapping the two strings generally changes the result.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as BrandingImage
        var result = 1
        result = result * 31 + value.content_format.hashCode()
        return result * 31 + value.url.hashCode()
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1 = obj1 as BrandingImage
        val value2 = obj2 as BrandingImage
        if (value1.content_format != value2.content_format) return false
        return value1.url == value2.url
    }

    override fun read(value: Any, parcel: Parcel) {
        val value = value as BrandingImage
        value.content_format = parcel.readString()
        value.url = parcel.readString()
    }

    override fun write(value: Any, parcel: Parcel) {
        val value = value as BrandingImage
        parcel.writeString(value.content_format)
        parcel.writeString(value.url)
    }

    /**
     * Each matching name stores parser.valueAsString and returns true; other names return false
     * without touching the value.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = value as BrandingImage
        when (fieldName) {
            "content_format"-> {
                value.content_format = parser.valueAsString
                return true
            }
            "url"-> {
                value.url = parser.valueAsString
                return true
            }
            else-> return false
        }
    }
}
