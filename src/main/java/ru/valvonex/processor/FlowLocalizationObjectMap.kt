/*
 * Tells a generic mapping layer how to create, binary-serialize, copy, compare, hash and fill from
 * JSON a FlowLocalization with fifteen fields. read and write walk a Parcel through the fields in
 * alphabetical order. Nested objects and arrays go through Serializer with a class token. clone
 * builds a fresh object field by field through Copier. equals and hashCode cover the same fifteen
 * fields, comparing the two arrays element-wise. The JSON read handles one field name per call and
 * returns false for names it does not know.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowFile
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalization
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalizationType
import ru.valvonex.models.kotlinmodels.flow.response.FlowQuality
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubtitle

class FlowLocalizationObjectMap : ObjectMap<FlowLocalization> {

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1717944584
    }

    /**
     * Returns a FlowLocalization-typed array of the given length with every slot null, for the
     * caller to fill.
     */
    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<FlowLocalization>(count)
    }

    override fun create(): FlowLocalization {
        return FlowLocalization()
    }

    /**
     * No field names are stored in the Parcel, so values match by position only. This sequence
     * must stay identical to write: inserting, removing or reordering one line shifts every later
     * value onto the wrong field.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as FlowLocalization
        obj.audio_type = parcel.readString()
        obj.available = parcel.readBoolean()
        obj.comment = parcel.readString()
        obj.credits_begin_time = parcel.readInt()
        obj.default_big_screen_quality_key = parcel.readString()
        obj.default_small_screen_quality_key = parcel.readString()
        obj.duration = parcel.readInt()
        obj.flow_credits_time = parcel.readInt()
        obj.has_auto_quality = parcel.readBoolean()
        obj.id = parcel.readInt()
        // Nested objects and arrays are delegated to Serializer with the element class, so their
        // layout inside the Parcel is decided by their own mappings.
        obj.localization_type = Serializer.read(parcel, FlowLocalizationType::class.java)
        obj.qualities = Serializer.readArray(parcel, FlowQuality::class.java)
        obj.restricted = parcel.readString()
        obj.storyboard = Serializer.read(parcel, FlowFile::class.java)
        obj.subtitles = Serializer.readArray(parcel, FlowSubtitle::class.java)
    }

    /**
     * Writes in the same alphabetical sequence that read expects. A new field must be added at the
     * same position in both methods.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as FlowLocalization
        parcel.writeString(obj.audio_type)
        parcel.writeBoolean(obj.available)
        parcel.writeString(obj.comment)
        parcel.writeInt(obj.credits_begin_time)
        parcel.writeString(obj.default_big_screen_quality_key)
        parcel.writeString(obj.default_small_screen_quality_key)
        parcel.writeInt(obj.duration)
        parcel.writeInt(obj.flow_credits_time)
        parcel.writeBoolean(obj.has_auto_quality)
        parcel.writeInt(obj.id)
        Serializer.write(parcel, obj.localization_type, FlowLocalizationType::class.java)
        Serializer.writeArray(parcel, obj.qualities, FlowQuality::class.java)
        parcel.writeString(obj.restricted)
        Serializer.write(parcel, obj.storyboard, FlowFile::class.java)
        Serializer.writeArray(parcel, obj.subtitles, FlowSubtitle::class.java)
    }

    /**
     * Strings are assigned directly and shared with the source, which is harmless because String
     * is immutable. Every other field is passed through Copier with its class token.
     */
    override fun clone(`object`: Any): FlowLocalization {
        val obj = `object` as FlowLocalization
        val clone = FlowLocalization()
        clone.audio_type = obj.audio_type
        // javaObjectType passes the boxed java.lang.Boolean class rather than the primitive
        // boolean class; the Int fields below do the same with java.lang.Integer.
        clone.available = Copier.cloneObject(Boolean::class.javaObjectType, obj.available)
        clone.comment = obj.comment
        clone.credits_begin_time = Copier.cloneObject(Int::class.javaObjectType, obj.credits_begin_time)
        clone.default_big_screen_quality_key = obj.default_big_screen_quality_key
        clone.default_small_screen_quality_key = obj.default_small_screen_quality_key
        clone.duration = Copier.cloneObject(Int::class.javaObjectType, obj.duration)
        clone.flow_credits_time = Copier.cloneObject(Int::class.javaObjectType, obj.flow_credits_time)
        clone.has_auto_quality = Copier.cloneObject(Boolean::class.javaObjectType, obj.has_auto_quality)
        clone.id = Copier.cloneObject(Int::class.javaObjectType, obj.id)
        clone.localization_type = Copier.cloneObject(FlowLocalizationType::class.java, obj.localization_type)
        clone.qualities = Copier.cloneArray(obj.qualities, FlowQuality::class.java)
        clone.restricted = obj.restricted
        clone.storyboard = Copier.cloneObject(FlowFile::class.java, obj.storyboard)
        clone.subtitles = Copier.cloneArray(obj.subtitles, FlowSubtitle::class.java)
        return clone
    }

    // Fields are folded in alphabetical order: result = 31 * (result + hash), last field added without multiplying
    override fun hashCode(`object`: BaseValue): Int {
        // Objects.hashCode gives 0 for null fields and Arrays.hashCode gives 0 for a null array.
        // The arrays hash by their elements, not by identity, so two equal-content arrays
        // contribute the same value, matching Arrays.equals in equals. The arithmetic is Int and
        // wraps on overflow.
        val obj = `object` as FlowLocalization
        return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 *
                (31 * (31 + Objects.hashCode(obj.audio_type))
                + Objects.hashCode(obj.available))
                + Objects.hashCode(obj.comment))
                + Objects.hashCode(obj.credits_begin_time))
                + Objects.hashCode(obj.default_big_screen_quality_key))
                + Objects.hashCode(obj.default_small_screen_quality_key))
                + Objects.hashCode(obj.duration))
                + Objects.hashCode(obj.flow_credits_time))
                + Objects.hashCode(obj.has_auto_quality))
                + Objects.hashCode(obj.id))
                + Objects.hashCode(obj.localization_type))
                + Arrays.hashCode(obj.qualities))
                + Objects.hashCode(obj.restricted))
                + Objects.hashCode(obj.storyboard)) +
                Arrays.hashCode(obj.subtitles)
    }

    /**
     * Both arguments are cast without a type check, so a null or foreign otherObject throws
     * instead of returning false. The && chain stops at the first differing field.
     */
    override fun equals(`object`: BaseValue, otherObject: Any?): Boolean {
        val obj = `object` as FlowLocalization
        val otherObj = otherObject as FlowLocalization
        return Objects.equals(obj.audio_type, otherObj.audio_type) && Objects.equals(obj.available, otherObj.available) && Objects.equals(obj.comment, otherObj.comment) && Objects.equals(obj.credits_begin_time, otherObj.credits_begin_time) && Objects.equals(obj.default_big_screen_quality_key, otherObj.default_big_screen_quality_key) && Objects.equals(obj.default_small_screen_quality_key, otherObj.default_small_screen_quality_key) && Objects.equals(obj.duration, otherObj.duration) && Objects.equals(obj.flow_credits_time, otherObj.flow_credits_time) && Objects.equals(obj.has_auto_quality, otherObj.has_auto_quality) && Objects.equals(obj.id, otherObj.id) && Objects.equals(obj.localization_type, otherObj.localization_type) && Arrays.equals(obj.qualities, otherObj.qualities) && Objects.equals(obj.restricted, otherObj.restricted) && Objects.equals(obj.storyboard, otherObj.storyboard) && Arrays.equals(obj.subtitles, otherObj.subtitles)
    }

    /**
     * Called once per JSON field name. true means the value was consumed into obj; false tells the
     * caller the name is not handled here. Case order has no effect because each name is matched
     * exactly.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as FlowLocalization
        when (fieldName) {
            "available" -> {
                // Numeric and boolean fields go through JacksonJsoner's tryParse helpers, while
                // strings use Jackson's getValueAsString. That method yields text for scalar
                // tokens and null for JSON null, objects or arrays.
                obj.available = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "has_auto_quality" -> {
                obj.has_auto_quality = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "flow_credits_time" -> {
                obj.flow_credits_time = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "duration" -> {
                obj.duration = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "audio_type" -> {
                obj.audio_type = parser.getValueAsString()
                return true
            }
            "subtitles" -> {
                // Nested arrays and objects receive both the streaming parser and the tree node,
                // and are built by JacksonJsoner with the target element class.
                obj.subtitles = JacksonJsoner.readArray(parser, node, FlowSubtitle::class.java)
                return true
            }
            "qualities" -> {
                obj.qualities = JacksonJsoner.readArray(parser, node, FlowQuality::class.java)
                return true
            }
            "comment" -> {
                obj.comment = parser.getValueAsString()
                return true
            }
            "restricted" -> {
                obj.restricted = parser.getValueAsString()
                return true
            }
            "default_small_screen_quality_key" -> {
                obj.default_small_screen_quality_key = parser.getValueAsString()
                return true
            }
            "default_big_screen_quality_key" -> {
                obj.default_big_screen_quality_key = parser.getValueAsString()
                return true
            }
            "storyboard" -> {
                obj.storyboard = JacksonJsoner.readObject(parser, node, FlowFile::class.java)
                return true
            }
            "localization_type" -> {
                obj.localization_type = JacksonJsoner.readObject(parser, node, FlowLocalizationType::class.java)
                return true
            }
            "credits_begin_time" -> {
                obj.credits_begin_time = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else -> return false
        }
    }
}
