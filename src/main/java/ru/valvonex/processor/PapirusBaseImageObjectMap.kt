/*
 * Lets the mapping layer create, copy, compare, hash and serialize PapirusBaseImage objects. JSON
 * arrives one key at a time through the name-based read, which fills the matching field of an
 * object made by create. The Parcel form is positional: write emits nine values in a fixed order,
 * and the parcel-based read consumes them in that same order, so the two methods must change
 * together. equals and hashCode cover the same nine fields, so equal objects get equal hashes.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.papirus.PapirusBaseImage

/**
 * Serialization for [ru.valvonex.models.papirus.PapirusBaseImage]
 *
 * @see ObjectMap
 * @see BaseValue
 * @see ru.valvonex.models.papirus.PapirusBaseImage
 */
public class PapirusBaseImageObjectMap : ObjectMap<PapirusBaseImage> {

    override fun getCurrentVersion(): Int {
        return -791846026
    }

    /**
     * Returns an array of the given length with every slot null, typed as PapirusBaseImage so that
     * callers can fill it with mapped objects.
     */
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<PapirusBaseImage>(length)
    }

    override fun create(): PapirusBaseImage {
        return PapirusBaseImage()
    }

    /**
     * Builds a new instance and assigns all nine fields from the source. Strings are shared by
     * reference, which is enough because String is immutable, and the integers are copied by
     * value.
     */
    override fun clone(`object`: Any): Any {
        val `object` = `object` as PapirusBaseImage
        val clonedObject = PapirusBaseImage()
        clonedObject.blurhash = `object`.blurhash
        clonedObject.contentFormat = `object`.contentFormat
        clonedObject.dominantColor = `object`.dominantColor
        clonedObject.height = `object`.height
        clonedObject.id = `object`.id
        clonedObject.lang = `object`.lang
        clonedObject.type = `object`.type
        clonedObject.url = `object`.url
        clonedObject.width = `object`.width
        return clonedObject
    }

    /**
     * Both arguments are cast, so anything other than a PapirusBaseImage fails with a
     * ClassCastException. Strings go through Objects.equals, which counts two nulls as equal,
     * while the integer fields compare directly.
     */
    override fun equals(value1: BaseValue?, value2: Any): Boolean {
        val image = value1 as PapirusBaseImage
        val image1 = value2 as PapirusBaseImage
        return Objects.equals(image.blurhash, image1.blurhash)
                && Objects.equals(image.contentFormat, image1.contentFormat)
                && Objects.equals(image.dominantColor, image1.dominantColor)
                && image.height == image1.height
                && image.id == image1.id
                && Objects.equals(image.lang, image1.lang)
                && Objects.equals(image.type, image1.type)
                && Objects.equals(image.url, image1.url)
                && image.width == image1.width
    }

    /**
     * Folds the fields in the same order as equals, using the multiply-by-31 scheme. A null string
     * adds 0 and a boxed Int hashes to its own value. Overflow simply wraps, as Int arithmetic
     * does.
     */
    override fun hashCode(value: BaseValue?): Int {
        val image = value as PapirusBaseImage
        val result = 1 * 31 + Objects.hashCode(image.blurhash)
        val result1 = result * 31 + Objects.hashCode(image.contentFormat)
        val result2 = result1 * 31 + Objects.hashCode(image.dominantColor)
        val result3 = (result2 * 31 + Objects.hashCode(image.height)) * 31 + Objects.hashCode(image.id)
        val result4 = result3 * 31 + Objects.hashCode(image.lang)
        val result5 = result4 * 31 + Objects.hashCode(image.type)
        val result6 = result5 * 31 + Objects.hashCode(image.url)
        val result7 = result6 * 31 + Objects.hashCode(image.width)
        return result7
    }

    /**
     * Called with the current JSON key and a parser positioned on its value. Keys are the
     * snake_case names such as content_format, and each match stores the value and returns true.
     * An unknown key returns false and leaves the object untouched.
     */
    override fun read(name: String, `object`: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val `object` = `object` as PapirusBaseImage
        when (name) {
            "blurhash" -> {
                // For a JSON null, Jackson's valueAsString gives null, so the field is cleared
                // rather than keeping its old value.
                `object`.blurhash = jp.valueAsString
                return true
            }
            "content_format" -> {
                `object`.contentFormat = jp.valueAsString
                return true
            }
            "dominant_color" -> {
                `object`.dominantColor = jp.valueAsString
                return true
            }
            "height" -> {
                // Numeric fields go through JacksonJsoner.tryParseInteger instead of reading the
                // token directly.
                `object`.height = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "lang" -> {
                `object`.lang = jp.valueAsString
                return true
            }
            "type" -> {
                `object`.type = jp.valueAsString
                return true
            }
            "url" -> {
                `object`.url = jp.valueAsString
                return true
            }
            "width" -> {
                `object`.width = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Lists two of the JSON key names accepted by read, as one comma-separated string.
     */
    override fun getFieldsParameter(): String? {
        return "content_format,dominant_color"
    }

    /**
     * Writes blurhash, contentFormat, dominantColor, height, id, lang, type, url and width in that
     * order. The parcel carries no field names, so this order is the format.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val `object` = `object` as PapirusBaseImage
        parcel.writeString(`object`.blurhash)
        parcel.writeString(`object`.contentFormat)
        parcel.writeString(`object`.dominantColor)
        parcel.writeInt(`object`.height)
        parcel.writeInt(`object`.id)
        parcel.writeString(`object`.lang)
        parcel.writeString(`object`.type)
        parcel.writeString(`object`.url)
        parcel.writeInt(`object`.width)
    }

    /**
     * Must consume values in exactly the order write produced them. Swapping two reads, for
     * example height and id, would silently load each into the other because both are ints.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val `object` = `object` as PapirusBaseImage
        `object`.blurhash = parcel.readString()
        `object`.contentFormat = parcel.readString()
        `object`.dominantColor = parcel.readString()
        `object`.height = parcel.readInt()
        `object`.id = parcel.readInt()
        `object`.lang = parcel.readString()
        `object`.type = parcel.readString()
        `object`.url = parcel.readString()
        `object`.width = parcel.readInt()
    }
}
