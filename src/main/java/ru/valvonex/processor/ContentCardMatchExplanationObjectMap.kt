/*
 * Converts ContentCardMatchExplanation objects to and from a binary Parcel and JSON, and gives
 * copying, equality and hashing over its two fields, explanation_lines and type. On the Parcel
 * path, write stores the string array first and then the enum, and read(parcel) takes them back in
 * that same order. On the JSON path the caller passes one key at a time, and this map fills the
 * matching field. An unknown key returns false, so the caller decides what to do with it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentCardMatchExplanation
import ru.valvonex.models.content.ContentCardMatchExplanationType

class ContentCardMatchExplanationObjectMap : ObjectMap<ContentCardMatchExplanation> {
    override fun read(obj: Any?, parcel: Parcel) {
        // A null obj, or an obj of another type, makes this cast throw before anything is read.
        obj as ContentCardMatchExplanation
        // Values come back by position, not by name, so this sequence must match write: the string
        // array first, then the enum.
        obj.explanation_lines = Serializer.readStringArray(parcel)
        obj.type = Serializer.readEnum(parcel, ContentCardMatchExplanationType::class.java)
    }

    override fun read(key: String?, obj: Any?, parser: JsonParser, rootNode: JsonNode): Boolean {
        obj as ContentCardMatchExplanation
        when (key) {
            "explanation_lines" -> {
                obj.explanation_lines = JacksonJsoner.readArray(parser, rootNode, String::class.java)
            }

            "type" -> {
                // The current token's text is mapped onto a ContentCardMatchExplanationType
                // constant.
                obj.type = JacksonJsoner.readEnum(
                    ContentCardMatchExplanationType::class.java, parser.valueAsString
                )
            }

            else -> {
                // Returning false reports that this key was not consumed here.
                return false
            }
        }

        return true
    }

    override fun clone(obj: Any?): Any {
        obj as ContentCardMatchExplanation
        val clone: ContentCardMatchExplanation = ContentCardMatchExplanation()
        clone.explanation_lines = Copier.cloneArray(obj.explanation_lines, String::class.java)
        // Enum constants are shared, immutable instances, so the clone can hold the same
        // reference.
        clone.type = obj.type
        return clone
    }

    override fun create(): ContentCardMatchExplanation {
        return ContentCardMatchExplanation()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardMatchExplanation>(size)
    }

    override fun equals(lval: BaseValue, rval: Any): Boolean {
        lval as ContentCardMatchExplanation
        rval as ContentCardMatchExplanation
        // contentEquals compares the arrays element by element, so two different arrays holding
        // the same strings count as equal.
        if (!lval.explanation_lines.contentEquals(rval.explanation_lines)) return false
        if (lval.type != rval.type) return false
        return true
    }

    override fun getCurrentVersion(): Int {
        return -481055607
    }

    override fun getFieldsParameter(): String {
        // The two names are comma-separated and match the JSON keys handled in read.
        return "explanation_lines,type"
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ContentCardMatchExplanation
        var result: Int = 31
        // contentHashCode follows the same element-wise rule as contentEquals, so equal objects
        // hash alike. For an empty array it gives 1, so the result becomes (31 + 1) * 31 +
        // hash(type) = 992 + hash(type).
        result += obj.explanation_lines.contentHashCode()
        result *= 31
        result += Objects.hashCode(obj.type)
        return result
    }

    override fun write(obj: Any?, parcel: Parcel) {
        obj as ContentCardMatchExplanation
        Serializer.writeStringArray(parcel, obj.explanation_lines)
        Serializer.writeEnum(parcel, obj.type)
    }
}
