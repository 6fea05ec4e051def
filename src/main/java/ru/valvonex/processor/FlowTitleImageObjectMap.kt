/*
 * Converts FlowTitleImage between a binary Parcel stream, JSON keyed by field name, and new
 * copies, and supplies equality and hashing over its four fields. Parcel read and write share one
 * field order, and JSON is applied one key at a time.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowTitleImage

class FlowTitleImageObjectMap : ObjectMap<FlowTitleImage> {
    /**
     * The order is content_format, height, url, width, matching write exactly, because the parcel
     * holds values only and is read by position.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val context = obj as FlowTitleImage
        context.content_format = parcel.readString()
        context.height = parcel.readInt()
        context.url = parcel.readString()
        context.width = parcel.readInt()
    }

    /**
     * Returns true only for the four known keys, after setting that field. Any other key returns
     * false and changes nothing.
     */
    override fun read(element: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val context = obj as FlowTitleImage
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
        }
        return false
    }

    /**
     * Strings are reused as the same immutable references. height and width go through
     * Copier.cloneObject.
     */
    override fun clone(baseValue: Any?): Any {
        val baseValue = baseValue as FlowTitleImage
        val element = FlowTitleImage()
        element.content_format = baseValue.content_format
        element.height = Copier.cloneObject(Integer::class.java, baseValue.height) as Int?
        element.url = baseValue.url
        element.width = Copier.cloneObject(Integer::class.java, baseValue.width) as Int?
        return element
    }

    override fun create(): Any = FlowTitleImage()

    /**
     * Creates a null-filled array whose runtime element type is FlowTitleImage.
     */
    override fun createArray(length: Int): Array<out Any?> = kotlin.arrayOfNulls<FlowTitleImage>(length) as kotlin.Array<Any?>

    override fun equals(`object`: BaseValue, clone: Any): Boolean {
        val `object` = `object` as FlowTitleImage
        val baseValue = clone as FlowTitleImage
        // == is null-safe on each field, so two nulls match.
        return `object`.content_format == baseValue.content_format && `object`.height == baseValue.height && `object`.url == baseValue.url && `object`.width == baseValue.width
    }

    override fun getCurrentVersion(): Int = -1450194804

    override fun getFieldsParameter(): String? = null

    override fun hashCode(baseValue: BaseValue): Int {
        val baseValue = baseValue as FlowTitleImage
        // With every field null, each term adds 0, giving 31^4 = 923521. Any change to the field
        // list must be made here and in equals together.
        return (((1 * 31 + baseValue.content_format.hashCode()) * 31 + baseValue.height.hashCode()) * 31 + baseValue.url.hashCode()) * 31 + baseValue.width.hashCode()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val context = obj as FlowTitleImage
        parcel.writeString(context.content_format)
        parcel.writeInt(context.height)
        parcel.writeString(context.url)
        parcel.writeInt(context.width)
    }
}
