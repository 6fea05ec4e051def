/*
 * Writes TextBadge to a Parcel in the fixed order style, styleName, tag, text, type, and reads it
 * back in that same order; the JSON path fills the same five fields by name. type is an enum
 * handled by Serializer.readEnum/writeEnum and JacksonJsoner.readEnum, and both readers keep the
 * object's existing type when the call yields null. icon is carried by neither the Parcel nor the
 * JSON path, but equals compares it and clone copies it. The file-level suppression covers the
 * unchecked array cast in createArray.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.TextBadge

@StabilityInferred(parameters = 0)
public class TextBadgeObjectMap : ObjectMap<TextBadge> {
    override fun getCurrentVersion(): Int {
        return -1912485263
    }

    override fun create(): Any {
        return TextBadge()
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as TextBadge
        `object`.style = parcel.readInt()
        `object`.styleName = parcel.readString()
        `object`.tag = parcel.readString()
        `object`.text = parcel.readString()
        // The elvis falls back to the current type, which after create() is whatever TextBadge()
        // starts with. A null read therefore does not overwrite it.
        `object`.type = Serializer.readEnum(
            parcel,
            TextBadge.Type::class.java
        ) as TextBadge.Type? ?: `object`.type
    }

    override fun read(
        name: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        `object` as TextBadge
        return when (name) {
            "style" -> {
                // style is read as an Int through tryParseInteger, which matches the
                // writeInt/readInt pair used for the Parcel.
                `object`.style = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "styleName" -> {
                `object`.styleName = parser.valueAsString
                true
            }

            "tag" -> {
                `object`.tag = parser.valueAsString
                true
            }

            "text" -> {
                `object`.text = parser.valueAsString
                true
            }

            "type" -> {
                // The raw JSON string is passed to readEnum. As on the Parcel path, a null result
                // keeps the previous type in place.
                `object`.type = JacksonJsoner.readEnum(
                    TextBadge.Type::class.java,
                    parser.valueAsString
                ) as TextBadge.Type? ?: `object`.type
                true
            }

            else -> return false
        }
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as TextBadge
        parcel.writeInt(`object`.style)
        parcel.writeString(`object`.styleName)
        parcel.writeString(`object`.tag)
        parcel.writeString(`object`.text)
        Serializer.writeEnum(
            parcel,
            `object`.type
        )
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TextBadge>(size) as Array<Any>
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        value as TextBadge
        val prime = 31
        var result = 1
        // style is an Int and is added as is. For example, style 2 with every other field null
        // gives 1 * 31 + 2 = 33, then 33 * 31^4 = 30476193.
        result = result * prime + value.style
        result = result * prime + (if (value.styleName == null) 0 else value.styleName?.hashCode() ?: 0)
        result = result * prime + (if (value.tag == null) 0 else value.tag?.hashCode() ?: 0)
        result = result * prime + (if (value.text == null) 0 else value.text?.hashCode() ?: 0)
        result = result * prime + (if (value.type == null) 0 else value.type?.hashCode() ?: 0)
        return result
    }

    /**
     * equals also requires equal icon, which hashCode leaves out. That stays consistent, because
     * objects that are equal here still agree on the five hashed fields.
     */
    override fun equals(value: BaseValue, other: Any?): Boolean {
        value as TextBadge
        other as TextBadge
        return value.style == other.style
                && value.styleName == other.styleName
                && value.tag == other.tag
                && value.text == other.text
                && value.type == other.type
                && value.icon == other.icon
    }

    override fun clone(source: Any): Any {
        @Suppress("NAME_SHADOWING") val source = source as TextBadge
        val result = TextBadge()
        result.style = source.style
        result.styleName = source.styleName
        result.tag = source.tag
        result.text = source.text
        result.type = source.type
        // icon is assigned directly rather than through Copier, just like the other five fields.
        result.icon = source.icon
        return result
    }
}
