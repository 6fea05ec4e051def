/*
 * Converts TitleImage, which holds a height, a url and a width, between JSON, a binary Parcel,
 * copies and field-wise comparisons. Parcel write and read must agree on the order int, string,
 * int. hashCode and equals cover the same three fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.TitleImage

class TitleImageObjectMap : ObjectMap<TitleImage> {
    override fun create(): Any {
        return TitleImage()
    }

    override fun clone(o: Any): Any {
        val inObject = o as TitleImage
        val result = create() as TitleImage
        result.height = inObject.height
        result.url = inObject.url
        result.width = inObject.width
        return result
    }

    /**
     * Matches the three property names case-sensitively. Any other name returns false, leaving the
     * object unchanged.
     */
    override fun read(fieldName: String, o: Any, p: JsonParser, node: JsonNode): Boolean {
        val inObject = o as TitleImage
        when (fieldName) {
            "height" -> {
                inObject.height = JacksonJsoner.tryParseInteger(p)
                return true
            }
            "url" -> {
                // A JSON null here yields a null url through getValueAsString.
                inObject.url = p.valueAsString
                return true
            }
            "width" -> {
                inObject.width = JacksonJsoner.tryParseInteger(p)
                return true
            }
        }
        return false
    }

    /**
     * Reads height, url and width in the same order write emits them. Swapping the two ints in
     * only one method would silently exchange height and width.
     */
    override fun read(o: Any, parcel: Parcel) {
        val inObject = o as TitleImage
        inObject.height = parcel.readInt()
        inObject.url = parcel.readString()
        inObject.width = parcel.readInt()
    }

    override fun write(o: Any, parcel: Parcel) {
        val inObject = o as TitleImage
        parcel.writeInt(inObject.height)
        parcel.writeString(inObject.url)
        parcel.writeInt(inObject.width)
    }

    /**
     * Example: height 10, url null, width 20. 1 becomes 31+10 = 41, then 41·31+0 = 1271, then
     * 1271·31+20 = 39421.
     */
    override fun hashCode(value: BaseValue): Int {
        val value1 = value as TitleImage
        var result = 1
        result = 31 * result + value1.height
        result = 31 * result + (value1.url?.hashCode() ?: 0)
        result = 31 * result + value1.width
        return result
    }

    /**
     * Uses Kotlin == for url, so two null urls are equal, in line with hashCode treating null as
     * 0.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val value1 = value as TitleImage
        val value2 = o as TitleImage
        return (value1.height == value2.height
                && value1.url == value2.url
                && value1.width == value2.width)
    }

    override fun getCurrentVersion(): Int {
        return -1603046146
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Every slot of the returned array is null.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TitleImage>(size) as Array<Any?>
    }
}
