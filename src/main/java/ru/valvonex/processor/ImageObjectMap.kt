/*
 * Implements ObjectMap<Image> as stateless routines that generic mapping code can call on any
 * Image. equals and hashCode draw on identical fields, so images that compare equal also hash
 * alike. read and write on a parcel form a positional pair, and the JSON reader sets one field per
 * call, chosen by its key.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.ImageType

/**
 * Maps Image to and from parcels and JSON, and copies, compares and hashes it. Every method
 * handles the same six fields in alphabetical order.
 */
public class ImageObjectMap : ObjectMap<Image> {
    override fun getCurrentVersion(): Int = -1993915428

    override fun create(): Image = Image()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Image>(size)
    override fun getFieldsParameter(): String? = "content_format,dominant_color,id,path,type,url"

    override fun clone(o: Any): Image {
        // Throws ClassCastException when o is not an Image. Strings and the enum are assigned by
        // reference rather than duplicated.
        o as Image
        return Image().apply { 
        content_format = o.content_format
        dominantColor = o.dominantColor
        id = o.id
        path = o.path
        type = o.type
        url = o.url
    }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        value as Image
        o as Image
        return (value.content_format == o.content_format
                && value.dominantColor == o.dominantColor
                && value.id == o.id
                && value.path == o.path
                && value.type == o.type
                && value.url == o.url)
    }

    override fun hashCode(value: BaseValue): Int {
        value as Image
        var result: Int = 1
        // Starts from 1 and, for each field, multiplies by 31 and adds that field's hash;
        // Objects.hashCode gives 0 for null. Example with every field null and id 5: the result
        // goes 31, 961, 29796, 923676, 28633956, then 887652636. Larger values wrap around on Int
        // overflow.
        result = 31 * result + Objects.hashCode(value.content_format)
        result = 31 * result + Objects.hashCode(value.dominantColor)
        result = 31 * result + value.id.hashCode()
        result = 31 * result + Objects.hashCode(value.path)
        result = 31 * result + Objects.hashCode(value.type)
        result = 31 * result + Objects.hashCode(value.url)
        return result
    }

    override fun read(o: Any, parcel: Parcel) {
        o as Image
        // Reads in exactly the order write uses below. The parcel carries no field names, so
        // reordering one method without the other would shift every later value into the wrong
        // field.
        o.content_format = parcel.readString()
        o.dominantColor = parcel.readString()
        o.id = parcel.readInt()
        o.path = parcel.readString()
        o.type = (Serializer.readEnum(parcel, ImageType::class.java))
        o.url = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        o as Image
        parcel.writeString(o.content_format)
        parcel.writeString(o.dominantColor)
        parcel.writeInt(o.id)
        parcel.writeString(o.path)
        Serializer.writeEnum(parcel, o.type)
        parcel.writeString(o.url)
    }

    override fun read(jsonFieldName: String?, o: Any, jp: JsonParser?, tree: JsonNode?): Boolean {
        o as Image
        // Dispatches on the JSON key. A known name stores the parser's current value and returns
        // true. Any other name, including null, returns false and leaves o untouched. A null jp
        // with a known name throws NullPointerException from !!, and tree is not used.
        when (jsonFieldName) {
            "content_format" -> {
                o.content_format = jp!!.valueAsString
                return true
            }
            "dominant_color" -> {
                o.dominantColor = jp!!.valueAsString
                return true
            }
            "id" -> {
                o.id = JacksonJsoner.tryParseInteger(jp!!)
                return true
            }
            "path" -> {
                o.path = jp!!.valueAsString
                return true
            }
            "type" -> {
                o.type = (JacksonJsoner.readEnum(ImageType::class.java, jp!!.valueAsString))
                return true
            }
            "url" -> {
                o.url = jp!!.valueAsString
                return true
            }
            else -> {
                return false
            }
        }
    }
}
