/*
 * Converts ContentCardMatch, which holds a nested explanation, a nested GrootParams object and an
 * int match, between Parcel and JSON, and gives clone, equality and hash. Both nested objects are
 * handed to Serializer, JacksonJsoner and Copier along with their class, and the int is handled
 * directly. On the Parcel, the order is explanation, then groot_params, then match, and read must
 * mirror write exactly. In JSON, keys may arrive in any order, and each one fills its own field.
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
import ru.valvonex.models.GrootParams
import ru.valvonex.models.content.ContentCardMatch
import ru.valvonex.models.content.ContentCardMatchExplanation

class ContentCardMatchObjectMap : ObjectMap<ContentCardMatch> {
    public override fun read(obj: Any?, parcel: Parcel) {
        obj as ContentCardMatch
        obj.explanation = Serializer.read(parcel, ContentCardMatchExplanation::class.java)
        obj.groot_params = Serializer.read(parcel, GrootParams::class.java)
        // match is read last because write stores it last. Moving either line would shift every
        // value after it.
        obj.match = parcel.readInt()
    }

    public override fun read(key: String, obj: Any?, parser: JsonParser, rootNode: JsonNode): Boolean {
        obj as ContentCardMatch
        when (key) {
            "explanation" -> {
                obj.explanation = JacksonJsoner.readObject(
                    parser, rootNode, ContentCardMatchExplanation::class.java
                )
            }

            "match" -> {
                // tryParseInteger reads the JSON value of match as an int.
                obj.match = JacksonJsoner.tryParseInteger(parser)
            }

            "groot_params" -> {
                obj.groot_params = JacksonJsoner.readObject(
                    parser, rootNode, GrootParams::class.java
                )
            }

            else -> {
                // Returning false leaves any key other than these three to the caller.
                return false
            }
        }

        return true
    }

    override fun clone(obj: Any?): Any {
        obj as ContentCardMatch
        val clone: ContentCardMatch = ContentCardMatch()
        // Each nested object goes through Copier with its class. match is a primitive, so plain
        // assignment copies it.
        clone.explanation = Copier.cloneObject(ContentCardMatchExplanation::class.java, obj.explanation)
        clone.groot_params = Copier.cloneObject(GrootParams::class.java, obj.groot_params)
        clone.match = obj.match
        return clone
    }

    override fun create(): ContentCardMatch {
        return ContentCardMatch()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardMatch>(size)
    }

    override fun equals(lval: BaseValue, rval: Any): Boolean {
        lval as ContentCardMatch
        rval as ContentCardMatch
        // Kotlin's != here calls the nested equals and treats two nulls as equal.
        if (lval.explanation != rval.explanation) return false
        if (lval.groot_params != rval.groot_params) return false
        if (lval.match != rval.match) return false
        return true
    }

    public override fun getCurrentVersion(): Int {
        return -836975351
    }

    override fun getFieldsParameter(): String {
        // Top-level fields are separated by commas. A nested object adds its subfields after a
        // dot, joined by hyphens: explanation lists explanation_lines and type, the same names
        // that ContentCardMatchExplanationObjectMap returns.
        return "match,explanation.explanation_lines-type,groot_params.ui_id-ui_type"
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as ContentCardMatch
        var result: Int = 31
        result += Objects.hashCode(obj.explanation)
        result *= 31
        result += Objects.hashCode(obj.groot_params)
        result *= 31
        // Objects.hashCode yields 0 for a null field. With both nested objects null and match = 5,
        // the result is (31 * 31 + 0) * 31 + 5 = 29796. Larger values wrap on Int overflow without
        // error.
        result += obj.match
        return result
    }

    public override fun write(obj: Any?, parcel: Parcel) {
        obj as ContentCardMatch
        Serializer.write(parcel, obj.explanation, ContentCardMatchExplanation::class.java)
        Serializer.write(parcel, obj.groot_params, GrootParams::class.java)
        parcel.writeInt(obj.match)
    }
}
