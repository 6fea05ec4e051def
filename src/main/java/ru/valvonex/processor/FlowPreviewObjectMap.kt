/*
 * Maps FlowPreview objects between JSON, a Parcel and in-memory copies, and gives them value
 * equality and hashing. JSON is read one key at a time by read(field, …), which fills the matching
 * property. The Parcel pair write and read move all five properties in one fixed order, so an
 * object written by write can only be restored by a read that uses the same order. clone, equals
 * and hashCode each cover the same five properties.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.flow.response.FlowPreview

class FlowPreviewObjectMap : ObjectMap<FlowPreview> {
    override fun getCurrentVersion(): Int {
        return 785131326
    }

    override fun create(): FlowPreview {
        return FlowPreview()
    }

    /**
     * Returns true when the key is one of the five FlowPreview keys and the property was set from
     * the parser's current value. Any other key returns false and leaves the object untouched. The
     * string keys such as "url" take Jackson's valueAsString, so a JSON null gives null.
     */
    override fun read(
        field: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        `object` as FlowPreview
        return when (field) {
            "height" -> {
                `object`.height = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "url" -> {
                `object`.url = parser.valueAsString
                true
            }
            "width" -> {
                `object`.width = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "content_format" -> {
                `object`.content_format = parser.valueAsString
                true
            }
            "dominant_color" -> {
                `object`.dominant_color = parser.valueAsString
                true
            }
            else -> false
        }
    }

    /**
     * Writes in the order content_format, dominant_color, height, url, width. The read below must
     * consume the same sequence, because a Parcel holds no field names and a reordered step would
     * put values into the wrong properties.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as FlowPreview
        parcel.writeString(`object`.content_format)
        parcel.writeString(`object`.dominant_color)
        parcel.writeInt(`object`.height)
        parcel.writeString(`object`.url)
        parcel.writeInt(`object`.width)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as FlowPreview
        `object`.content_format = parcel.readString()
        `object`.dominant_color = parcel.readString()
        `object`.height = parcel.readInt()
        `object`.url = parcel.readString()
        `object`.width = parcel.readInt()
    }

    /**
     * Returns a FlowPreview array of the given length with every slot null; a negative size throws
     * NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowPreview>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun clone(`object`: Any): FlowPreview {
        `object` as FlowPreview
        val clone = FlowPreview()
        clone.content_format = `object`.content_format
        clone.dominant_color = `object`.dominant_color
        clone.height = `object`.height
        clone.url = `object`.url
        clone.width = `object`.width
        return clone
    }

    /**
     * Both arguments are cast with as, so an argument of another type throws ClassCastException
     * instead of returning false. Kotlin == on each nullable property treats two nulls as equal.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as FlowPreview
        other as FlowPreview
        return `object`.content_format == other.content_format
                && `object`.dominant_color == other.dominant_color
                && `object`.height == other.height
                && `object`.url == other.url
                && `object`.width == other.width
    }

    /**
     * Folds the five properties in the same order as equals, using the multiplier 31 and counting
     * null as 0. With every property null the result is 31^5 = 28629151.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as FlowPreview
        var result = 1
        result = 31 * result + (`object`.content_format?.hashCode() ?: 0)
        result = 31 * result + (`object`.dominant_color?.hashCode() ?: 0)
        result = 31 * result + (`object`.height ?: 0)
        result = 31 * result + (`object`.url?.hashCode() ?: 0)
        result = 31 * result + (`object`.width ?: 0)
        return result
    }
}
