/*
 * Converts FlowSubtitle between a binary Parcel stream, JSON keyed by field name, and new
 * in-memory copies, and gives it field-by-field equality and hashing. The two Parcel methods share
 * one fixed field order. The nested subtitle_type goes through Serializer on the binary path and
 * through JacksonJsoner on the JSON path.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalizationType
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubtitle

class FlowSubtitleObjectMap : ObjectMap<FlowSubtitle> {
    /**
     * Fills an existing FlowSubtitle from the parcel in the exact order write uses: available,
     * comment, force, id, restricted, subtitle_type, url. The stream holds values only, so a
     * change here must be matched in write, or every later field is read from the wrong position.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val context = obj as FlowSubtitle
        val version = Serializer.VERSION_MIGRATION_MAP
        context.available = parcel.readBoolean()
        context.comment = parcel.readString()
        context.force = parcel.readBoolean()
        context.id = parcel.readInt()
        context.restricted = parcel.readString()
        context.subtitle_type = Serializer.read(parcel, FlowLocalizationType::class.java) as FlowLocalizationType?
        context.url = parcel.readString()
    }

    /**
     * Handles one JSON key per call. A known name sets its field from the parser's current value
     * and returns true. Any other name changes nothing and returns false, so the caller can tell
     * the key was not handled.
     */
    override fun read(element: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val context = obj as FlowSubtitle
        when (element) {
            "restricted" -> {
                context.restricted = parser.valueAsString
                return true
            }
            "available" -> {
                context.available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "id" -> {
                context.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "url" -> {
                context.url = parser.valueAsString
                return true
            }
            "force" -> {
                context.force = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "comment" -> {
                context.comment = parser.valueAsString
                return true
            }
            "subtitle_type" -> {
                // Unlike the scalar keys, this key passes the JsonNode and the target class to
                // readObject.
                context.subtitle_type = JacksonJsoner.readObject(parser, node, FlowLocalizationType::class.java) as FlowLocalizationType?
                return true
            }
        }
        return false
    }

    /**
     * Builds a new FlowSubtitle. String fields are reused as the same references, since strings
     * are immutable. The boxed Boolean and Int fields and subtitle_type pass through
     * Copier.cloneObject with their class.
     */
    override fun clone(baseValue: Any?): Any {
        val baseValue = baseValue as FlowSubtitle
        val element = FlowSubtitle()
        element.available = Copier.cloneObject(java.lang.Boolean::class.java, baseValue.available) as Boolean?
        element.comment = baseValue.comment
        element.force = Copier.cloneObject(java.lang.Boolean::class.java, baseValue.force) as Boolean?
        element.id = Copier.cloneObject(Integer::class.java, baseValue.id) as Int?
        element.restricted = baseValue.restricted
        element.subtitle_type = Copier.cloneObject(FlowLocalizationType::class.java, baseValue.subtitle_type) as FlowLocalizationType?
        element.url = baseValue.url
        return element
    }

    override fun create(): Any = FlowSubtitle()

    /**
     * Slots start null, and the array's runtime element type is FlowSubtitle; the cast only fits
     * the interface's return type.
     */
    override fun createArray(length: Int): Array<out Any?> = kotlin.arrayOfNulls<FlowSubtitle>(length) as kotlin.Array<Any?>

    override fun equals(`object`: BaseValue, clone: Any): Boolean {
        val `object` = `object` as FlowSubtitle
        val baseValue = clone as FlowSubtitle
        // Kotlin == is null-safe on each field, so two nulls match. subtitle_type is compared with
        // its own equals.
        return `object`.available == baseValue.available && `object`.comment == baseValue.comment && `object`.force == baseValue.force && `object`.id == baseValue.id && `object`.restricted == baseValue.restricted && `object`.subtitle_type == baseValue.subtitle_type && `object`.url == baseValue.url
    }

    override fun getCurrentVersion(): Int = -1277657622

    override fun getFieldsParameter(): String? = null

    override fun hashCode(baseValue: BaseValue): Int {
        val baseValue = baseValue as FlowSubtitle
        // Uses a 31-multiplier hash over the same seven fields that equals compares. A null field
        // adds 0, so an object with all fields null gives 31^7, which wraps in Int arithmetic to
        // 1742810335.
        return ((((((1 * 31 + baseValue.available.hashCode()) * 31 + baseValue.comment.hashCode()) * 31 + baseValue.force.hashCode()) * 31 + baseValue.id.hashCode()) * 31 + baseValue.restricted.hashCode()) * 31 + baseValue.subtitle_type.hashCode()) * 31 + baseValue.url.hashCode()
    }

    /**
     * Mirrors read; the order of these seven calls is the stream layout.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val context = obj as FlowSubtitle
        val version = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(context.available)
        parcel.writeString(context.comment)
        parcel.writeBoolean(context.force)
        parcel.writeInt(context.id)
        parcel.writeString(context.restricted)
        Serializer.write(parcel, context.subtitle_type, FlowLocalizationType::class.java)
        parcel.writeString(context.url)
    }
}
