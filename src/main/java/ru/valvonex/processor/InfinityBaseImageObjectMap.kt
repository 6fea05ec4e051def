/*
 * Implements ObjectMap<InfinityBaseImage> over five fields. The properties contentFormat and
 * dominantColor are read from the JSON keys content_format and dominant_color. create, clone,
 * equals, hashCode and the parcel pair all work from the same five fields in one fixed order, so
 * equal instances hash alike and read takes back field for field what write produced.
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
import ru.valvonex.models.papirus.infinity.InfinityBaseImage

public class InfinityBaseImageObjectMap : ObjectMap<InfinityBaseImage> {
    override fun getCurrentVersion(): Int = 785131326

    override fun create(): InfinityBaseImage = InfinityBaseImage()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<InfinityBaseImage>(size)
    /**
     * Lists only the two snake_case JSON keys, not all five names the JSON reader accepts.
     */
    override fun getFieldsParameter(): String? = "content_format,dominant_color"

    override fun clone(o: Any): InfinityBaseImage {
        o as InfinityBaseImage
        return InfinityBaseImage().apply { 
        contentFormat = o.contentFormat
        dominantColor = o.dominantColor
        // height and width pass through Copier with the boxed Integer class, while the strings are
        // copied by reference.
        height = Copier.cloneObject(Int::class.javaObjectType, o.height)
        url = o.url
        width = Copier.cloneObject(Int::class.javaObjectType, o.width)
    }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        value as InfinityBaseImage
        o as InfinityBaseImage
        return (value.contentFormat == o.contentFormat
                && value.dominantColor == o.dominantColor
                && value.height == o.height
                && value.url == o.url
                && value.width == o.width)
    }

    override fun hashCode(value: BaseValue): Int {
        value as InfinityBaseImage
        var result: Int = 1
        // Example with contentFormat "a" and every other field null: "a".hashCode() is 97, so the
        // result goes 31 + 97 = 128, then 3968, 123008, 3813248 and finally 118210688.
        result = 31 * result + Objects.hashCode(value.contentFormat)
        result = 31 * result + Objects.hashCode(value.dominantColor)
        result = 31 * result + Objects.hashCode(value.height)
        result = 31 * result + Objects.hashCode(value.url)
        result = 31 * result + Objects.hashCode(value.width)
        return result
    }

    /**
     * This must stay in the order of write: content format, dominant color, height, url, width.
     */
    override fun read(o: Any, parcel: Parcel) {
        o as InfinityBaseImage
        o.contentFormat = parcel.readString()
        o.dominantColor = parcel.readString()
        o.height = parcel.readInt()
        o.url = parcel.readString()
        o.width = parcel.readInt()
    }

    override fun write(o: Any, parcel: Parcel) {
        o as InfinityBaseImage
        parcel.writeString(o.contentFormat)
        parcel.writeString(o.dominantColor)
        parcel.writeInt(o.height)
        parcel.writeString(o.url)
        parcel.writeInt(o.width)
    }

    /**
     * Maps each snake_case key to its camelCase property and returns true; unknown or null keys
     * return false. height and width use tryParseInteger, and a null jp throws from !! for every
     * known key.
     */
    override fun read(jsonFieldName: String?, o: Any, jp: JsonParser?, tree: JsonNode?): Boolean {
        o as InfinityBaseImage
        when (jsonFieldName) {
            "content_format" -> {
                o.contentFormat = jp!!.valueAsString
                return true
            }
            "dominant_color" -> {
                o.dominantColor = jp!!.valueAsString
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
