/*
 * Maps ContentCardTitleImage, a boolean flag plus a url string, onto the ObjectMap operations:
 * equality, hashing, copying both values into a new instance, and transfer to and from a parcel
 * and JSON.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ContentCardTitleImage

class ContentCardTitleImageObjectMap : ObjectMap<ContentCardTitleImage> {
    override fun getFieldsParameter(): String? {
        // Returns a comma-separated list naming the same two JSON keys that read accepts.
        return "hide_title_image_in_cc,url"
    }

    override fun getCurrentVersion(): Int {
        return 1787471695
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardTitleImage>(size)
    }

    override fun create(): Any? {
        return ContentCardTitleImage()
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val image = value as ContentCardTitleImage
        val other = o as ContentCardTitleImage
        // The objects differ if the flags differ or the urls differ, where null matches only null;
        // equals returns the negation of that result.
        return !(image.hide_title_image_in_cc != other.hide_title_image_in_cc || if (image.url == null) other.url != null else image.url != other.url)
    }

    override fun clone(o: Any): Any {
        val image = o as ContentCardTitleImage
        val copy = ContentCardTitleImage()
        copy.hide_title_image_in_cc = image.hide_title_image_in_cc
        copy.url = image.url
        return copy
    }

    override fun hashCode(value: BaseValue): Int {
        val image = value as ContentCardTitleImage
        // Booleans hash as 1231 or 1237 and a null url as 0. For example, hide_title_image_in_cc
        // true with url null gives (31 + 1231) * 31 = 39122.
        val acc = 31 + if (image.hide_title_image_in_cc) 1231 else 1237
        return acc * 31 + if (image.url == null) 0 else image.url!!.hashCode()
    }

    override fun read(o: Any, parcel: Parcel) {
        val image = o as ContentCardTitleImage
        // Reads the flag first, then the url, which is the same order write uses.
        image.hide_title_image_in_cc = parcel.readBoolean()
        image.url = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val image = o as ContentCardTitleImage
        parcel.writeBoolean(image.hide_title_image_in_cc)
        parcel.writeString(image.url)
    }

    override fun read(name: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val image = o as ContentCardTitleImage
        if (name == "hide_title_image_in_cc") {
            image.hide_title_image_in_cc = JacksonJsoner.tryParseBoolean(parser)
        } else {
            // Keys other than the two handled ones return false without touching the object.
            if (name != "url") {
                return false
            }
            image.url = parser.valueAsString
        }
        return true
    }
}
