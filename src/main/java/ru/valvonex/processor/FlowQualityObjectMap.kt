/*
 * Converts FlowQuality to and from JSON and a Parcel, copies it, and gives it field-by-field
 * equality and hashing. FlowQuality holds two flags, eight strings, an integer size and an array
 * of FlowFile. JSON comes in one field name per call to the first read, and the files array is
 * passed to JacksonJsoner.readArray with the FlowFile class. The Parcel write and read walk the
 * twelve fields alphabetically and hand files to Serializer both ways, so the two methods must
 * keep the same sequence.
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
import ru.valvonex.models.kotlinmodels.flow.response.FlowQuality

class FlowQualityObjectMap : ObjectMap<FlowQuality?> {
    /**
     * Returns true once a known field is stored and false otherwise, leaving the object untouched
     * for unknown names. restricted is read as a string, and size_in_bytes as an integer.
     */
    override fun read(fieldName: String, o: Any?, jp: JsonParser, jsonNode: JsonNode): Boolean {
        o as FlowQuality?
        when (fieldName) {
            "available" -> {
                o!!.available = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "dynamic_range_type" -> {
                o!!.dynamic_range_type = jp.getValueAsString()
                return true
            }

            "files" -> {
                // Unlike the scalar fields, files needs jsonNode as well as the parser;
                // FlowFile::class.java fixes the element class.
                o!!.files = JacksonJsoner.readArray(jp, jsonNode, FlowFile::class.java)
                return true
            }

            "is_3d" -> {
                o!!.is_3d = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "modification_title" -> {
                o!!.modification_title = jp.getValueAsString()
                return true
            }

            "quality" -> {
                o!!.quality = jp.getValueAsString()
                return true
            }

            "quality_key" -> {
                o!!.quality_key = jp.getValueAsString()
                return true
            }

            "resolution_group" -> {
                o!!.resolution_group = jp.getValueAsString()
                return true
            }

            "resolution_title" -> {
                o!!.resolution_title = jp.getValueAsString()
                return true
            }

            "restricted" -> {
                o!!.restricted = jp.getValueAsString()
                return true
            }

            "size_in_bytes" -> {
                o!!.size_in_bytes = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "title" -> {
                o!!.title = jp.getValueAsString()
                return true
            }

            else -> return false
        }
    }

    override fun getCurrentVersion(): Int {
        return -1657763147
    }

    override fun create(): Any {
        // Returns a new FlowQuality with default fields, which either read method then fills in
        // place.
        return FlowQuality()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Returns a null-filled FlowQuality array of the given length for the caller to fill.
        return arrayOfNulls<FlowQuality?>(size)
    }

    override fun write(`object`: Any?, dest: Parcel) {
        // Writes in alphabetical field order, with files between dynamic_range_type and is_3d. The
        // Parcel read takes the same order, so a new field must go into both at the same position.
        `object` as FlowQuality?
        dest.writeBoolean(`object`!!.available)
        dest.writeString(`object`.dynamic_range_type)
        Serializer.writeArray<FlowFile?>(dest, `object`.files, FlowFile::class.java)
        dest.writeBoolean(`object`.is_3d)
        dest.writeString(`object`.modification_title)
        dest.writeString(`object`.quality)
        dest.writeString(`object`.quality_key)
        dest.writeString(`object`.resolution_group)
        dest.writeString(`object`.resolution_title)
        dest.writeString(`object`.restricted)
        dest.writeInt(`object`.size_in_bytes)
        dest.writeString(`object`.title)
    }

    override fun read(`object`: Any?, source: Parcel) {
        // Fills the given object in place from the Parcel, in write's order.
        `object` as FlowQuality?
        `object`!!.available = source.readBoolean()
        `object`.dynamic_range_type = source.readString()
        // Reverses the Serializer.writeArray call in write, with the same element class.
        `object`.files = Serializer.readArray<FlowFile?>(source, FlowFile::class.java)
        `object`.is_3d = source.readBoolean()
        `object`.modification_title = source.readString()
        `object`.quality = source.readString()
        `object`.quality_key = source.readString()
        `object`.resolution_group = source.readString()
        `object`.resolution_title = source.readString()
        `object`.restricted = source.readString()
        `object`.size_in_bytes = source.readInt()
        `object`.title = source.readString()
    }

    /**
     * Objects.equals makes the scalar checks null-safe. Arrays.equals compares files element by
     * element with each FlowFile's equals: two null arrays are equal, and arrays of different
     * lengths are not.
     */
    override fun equals(value: BaseValue?, obj: Any?): Boolean {
        val thiz = value as FlowQuality?
        val that = obj as FlowQuality
        return (Objects.equals(thiz!!.available, that.available)
                && Objects.equals(thiz.dynamic_range_type, that.dynamic_range_type)
                && Arrays.equals(
            thiz.files, that.files
        )
                && Objects.equals(thiz.is_3d, that.is_3d)
                && Objects.equals(thiz.modification_title, that.modification_title)
                && Objects.equals(thiz.quality, that.quality)
                && Objects.equals(thiz.quality_key, that.quality_key)
                && Objects.equals(thiz.resolution_group, that.resolution_group)
                && Objects.equals(thiz.resolution_title, that.resolution_title)
                && Objects.equals(thiz.restricted, that.restricted)
                && Objects.equals(thiz.size_in_bytes, that.size_in_bytes)
                && Objects.equals(thiz.title, that.title))
    }

    /**
     * The boxed flags and size go through Copier.cloneObject and files through Copier.cloneArray;
     * the eight strings are assigned by reference.
     */
    override fun clone(`object`: Any?): Any {
        val cloneable = `object` as FlowQuality
        val clone = FlowQuality()
        clone.available = Copier.cloneObject(
            Boolean::class.javaObjectType,
            cloneable.available
        ) as Boolean?
        clone.dynamic_range_type = cloneable.dynamic_range_type
        clone.files = Copier.cloneArray<FlowFile?>(cloneable.files, FlowFile::class.java)
        clone.is_3d = Copier.cloneObject(
            Boolean::class.javaObjectType, cloneable.is_3d
        ) as Boolean?
        clone.modification_title = cloneable.modification_title
        clone.quality = cloneable.quality
        clone.quality_key = cloneable.quality_key
        clone.resolution_group = cloneable.resolution_group
        clone.resolution_title = cloneable.resolution_title
        clone.restricted = cloneable.restricted
        clone.size_in_bytes = Copier.cloneObject(
            Int::class.javaObjectType, cloneable.size_in_bytes
        ) as Int?
        clone.title = cloneable.title
        return clone
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Builds a 31-based running hash from 1, in the same field order as equals. A true available
     * adds Boolean's 1231 and a false one 1237, so the first step gives 31 + 1231 = 1262 for true.
     * Arrays.hashCode gives 0 for a null files array; otherwise it combines the element hashes, so
     * equal arrays hash alike.
     */
    override fun hashCode(value: BaseValue?): Int {
        val thiz = value as FlowQuality?
        val PRIME = 31
        var result = 1
        result = result * PRIME + thiz!!.available.hashCode()
        result = result * PRIME + thiz.dynamic_range_type.hashCode()
        result = result * PRIME + Arrays.hashCode(thiz.files)
        result = result * PRIME + thiz.is_3d.hashCode()
        result = result * PRIME + thiz.modification_title.hashCode()
        result = result * PRIME + thiz.quality.hashCode()
        result = result * PRIME + thiz.quality_key.hashCode()
        result = result * PRIME + thiz.resolution_group.hashCode()
        result = result * PRIME + thiz.resolution_title.hashCode()
        result = result * PRIME + thiz.restricted.hashCode()
        result = result * PRIME + thiz.size_in_bytes.hashCode()
        result = result * PRIME + thiz.title.hashCode()
        return result
    }
}
