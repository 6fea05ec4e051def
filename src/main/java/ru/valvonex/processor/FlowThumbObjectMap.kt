/*
 * Converts FlowThumb between a binary Parcel stream, JSON keyed by field name, and new in-memory
 * copies, and gives it field-by-field equality and hashing. Parcel read and write share one fixed
 * field order, and equals and hashCode walk the same five fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowThumb

class FlowThumbObjectMap : ObjectMap<FlowThumb> {
    /**
     * Reads content_format, dominant_color, height, url and width in that order, which is the
     * order write uses. The stream carries no field names, so any change here must be matched in
     * write.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val context = obj as FlowThumb
        context.content_format = parcel.readString()
        context.dominant_color = parcel.readString()
        context.height = parcel.readInt()
        context.url = parcel.readString()
        context.width = parcel.readInt()
    }

    /**
     * Handles one JSON key per call. A known name sets its field and returns true. An unknown name
     * leaves the object untouched and returns false.
     */
    override fun read(element: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val context = obj as FlowThumb
        when (element) {
            "height" -> {
                context.height = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "url" -> {
                context.url = parser.valueAsString
                return true
            }
            "width" -> {
                context.width = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "content_format" -> {
                context.content_format = parser.valueAsString
                return true
            }
            "dominant_color" -> {
                context.dominant_color = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * String fields are reused as references, since strings are immutable. The boxed height and
     * width pass through Copier.cloneObject.
     */
    override fun clone(baseValue: Any?): Any {
        val baseValue = baseValue as FlowThumb
        val element = FlowThumb()
        element.content_format = baseValue.content_format
        element.dominant_color = baseValue.dominant_color
        element.height = Copier.cloneObject(Integer::class.java, baseValue.height) as Int?
        element.url = baseValue.url
        element.width = Copier.cloneObject(Integer::class.java, baseValue.width) as Int?
        return element
    }

    override fun create(): Any = FlowThumb()

    /**
     * Slots start null, and the runtime element type is FlowThumb.
     */
    override fun createArray(length: Int): Array<out Any?> = kotlin.arrayOfNulls<FlowThumb>(length) as kotlin.Array<Any?>

    override fun equals(`object`: BaseValue, clone: Any): Boolean {
        val `object` = `object` as FlowThumb
        val baseValue = clone as FlowThumb
        // == is null-safe on nullable fields, so two nulls count as equal.
        return `object`.content_format == baseValue.content_format && `object`.dominant_color == baseValue.dominant_color && `object`.height == baseValue.height && `object`.url == baseValue.url && `object`.width == baseValue.width
    }

    override fun getCurrentVersion(): Int = 785131326

    override fun getFieldsParameter(): String? = null

    override fun hashCode(baseValue: BaseValue): Int {
        val baseValue = baseValue as FlowThumb
        // A null field adds 0, so a thumb with all five fields null hashes to 31^5 = 28629151.
        return ((((1 * 31 + baseValue.content_format.hashCode()) * 31 + baseValue.dominant_color.hashCode()) * 31 + baseValue.height.hashCode()) * 31 + baseValue.url.hashCode()) * 31 + baseValue.width.hashCode()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val context = obj as FlowThumb
        parcel.writeString(context.content_format)
        parcel.writeString(context.dominant_color)
        parcel.writeInt(context.height)
        parcel.writeString(context.url)
        parcel.writeInt(context.width)
    }
}
