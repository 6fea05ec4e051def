/*
 * Wraps an array of the ContentQuality enum and maps it between JSON and the Parcel form, and
 * gives it clones, hashes and equality. The single value field passes through the enum-array
 * helpers of JacksonJsoner and Serializer, and through Copier when cloned.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.ContentQualityArray
import ru.valvonex.models.format.ContentQuality

class ContentQualityArrayObjectMap : ObjectMap<ContentQualityArray> {
    override fun getCurrentVersion(): Int {
        return 1197777622
    }

    /**
     * The array goes through Copier.cloneArray with ContentQuality as the element class. The
     * result is cast back to a nullable array, which may itself be null.
     */
    override fun clone(obj: Any?): Any? {
        val value = obj as ContentQualityArray
        val clone_ = ContentQualityArray()
        clone_.value = (Copier.cloneArray(value.value, ContentQuality::class.java) as Array<ContentQuality?>?)
        return clone_
    }

    override fun create(): Any {
        return ContentQualityArray()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentQualityArray>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Only the key value is recognised. Its array is parsed by JacksonJsoner.readEnumArray and
     * replaces any earlier one.
     */
    override fun read(name: String, obj: Any?, parser: JsonParser, node: JsonNode?): Boolean {
        val out_ = obj as ContentQualityArray
        when (name) {
            "value" -> out_.value = JacksonJsoner.readEnumArray(parser, ContentQuality::class.java)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val out_ = obj as ContentQualityArray
        out_.value = Serializer.readEnumArray(parcel, ContentQuality::class.java)
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as ContentQualityArray
        Serializer.writeEnumArray(parcel, value.value)
    }

    /**
     * Arrays.hashCode hashes element by element and gives 0 for a null array, so a null value
     * hashes to 31.
     */
    override fun hashCode(value: BaseValue): Int {
        value as ContentQualityArray
        var result = 1
        result = result * 31 + Arrays.hashCode(value.value)
        return result
    }

    /**
     * Arrays.equals is true for two null arrays. Otherwise it needs equal length and equal
     * elements in the same positions.
     */
    override fun equals(value: BaseValue, obj: Any?): Boolean {
        value as ContentQualityArray
        val other = obj as ContentQualityArray
        if (!Arrays.equals(value.value, other.value)) return false
        return true
    }
}
