/*
 * Copies, compares, hashes and serializes SimpleImageUrl: two enums (background_img_type of type
 * SuperVpkImageType and type of type ImageType), height and width as ints, and url and
 * dominantColor as strings. The Parcel order differs from the alphabetical JSON field list, so
 * write() and the Parcel read() must be changed together. The JSON read() maps the name
 * "dominant_color" onto the dominantColor property, and parses both enums from string values.
 * equals and hashCode cover all six fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.content.ImageType

class SimpleImageUrlObjectMap : ObjectMap<SimpleImageUrl?> {
    override fun getCurrentVersion(): Int = 256637354

    /**
     * Lists the same six names, in alphabetical order, as the fields handled below.
     */
    override fun getFieldsParameter(): String =
        "background_img_type,dominant_color,height,type,url,width"

    /**
     * Assigns each of the six fields into a new instance, so the copy is equal to o under equals()
     * below.
     */
    override fun clone(o: Any): Any {
        val obj = o as SimpleImageUrl
        val copy = SimpleImageUrl()
        copy.background_img_type = obj.background_img_type
        copy.dominantColor = obj.dominantColor
        copy.height = obj.height
        copy.type = obj.type
        copy.url = obj.url
        copy.width = obj.width
        return copy
    }

    override fun create(): SimpleImageUrl = SimpleImageUrl()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<SimpleImageUrl>(i)

    /**
     * Both arguments are cast with as, so any other type throws ClassCastException. Enums and
     * strings are compared with ==, which is value equality in Kotlin.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val thatValue = value as SimpleImageUrl
        val that = o as SimpleImageUrl
        return thatValue.background_img_type == that.background_img_type
                && thatValue.dominantColor == that.dominantColor
                && thatValue.height == that.height
                && thatValue.type == that.type
                && thatValue.url == that.url
                && thatValue.width == that.width
    }

    override fun hashCode(value: BaseValue): Int {
        val value = value as SimpleImageUrl
        // Null enums, url or colour add 0. Example: all null with height and width 0 gives
        // 31^5 = 28629151, and the colour's hash is added to it times 31.
        val result =
            31 + if (value.background_img_type == null) 0 else value.background_img_type.hashCode()
        // height and width are mixed in as raw ints, so a negative size still gives a well-defined
        // hash.
        val result2 = 31 * result + value.height
        val result3 =
            31 * result2 + (if (value.type == null) 0 else value.type.hashCode())
        return ((31 * result3 + (if (value.url == null) 0 else value.url.hashCode())) * 31 + value.width) * 31 +
            (value.dominantColor?.hashCode() ?: 0)
    }

    /**
     * The Parcel order is background_img_type, height, type, url, width, then dominantColor, which
     * is neither alphabetical nor the JSON list order. write() emits exactly this sequence.
     */
    override fun read(o: Any, `in`: Parcel) {
        val o = o as SimpleImageUrl
        o.background_img_type = Serializer.readEnum(`in`, SuperVpkImageType::class.java)
        o.height = `in`.readInt()
        o.type = Serializer.readEnum(`in`, ImageType::class.java)
        o.url = `in`.readString()
        o.width = `in`.readInt()
        o.dominantColor = `in`.readString()
    }

    /**
     * Each recognised name consumes one value and returns true. Names are the JSON keys, so
     * "dominant_color" is snake case while the property is dominantColor. A null or unknown name
     * returns false.
     */
    override fun read(name: String?, o: Any, `in`: JsonParser, tree: JsonNode?): Boolean {
        val o = o as SimpleImageUrl
        when (name) {
            "height" -> {
                o.height = JacksonJsoner.tryParseInteger(`in`)
                return true
            }

            "url" -> {
                o.url = `in`.getValueAsString()
                return true
            }

            "dominant_color" -> {
                o.dominantColor = `in`.getValueAsString()
                return true
            }

            "width" -> {
                o.width = JacksonJsoner.tryParseInteger(`in`)
                return true
            }

            "background_img_type" -> {
                // The enum is resolved from the token's text with JacksonJsoner.readEnum and the
                // SuperVpkImageType class.
                o.background_img_type =
                    JacksonJsoner.readEnum(SuperVpkImageType::class.java, `in`.getValueAsString())
                return true
            }

            "type" -> {
                // type uses the ImageType enum, which is a different class from the one used for
                // background_img_type.
                o.type = JacksonJsoner.readEnum(ImageType::class.java, `in`.getValueAsString())
                return true
            }
        }
        return false
    }

    /**
     * Must stay in step with the Parcel read(): both enums are written via Serializer.writeEnum,
     * and dominantColor comes last.
     */
    override fun write(o: Any, out: Parcel) {
        val o = o as SimpleImageUrl
        Serializer.writeEnum(out, o.background_img_type)
        out.writeInt(o.height)
        Serializer.writeEnum(out, o.type)
        out.writeString(o.url)
        out.writeInt(o.width)
        out.writeString(o.dominantColor)
    }
}
