/*
 * Maps ContentMatch, three integers id, kind and match, between JSON and the Parcel form, and
 * gives it clones, hashes and equality. getFieldsParameter lists the same three names that
 * read(name, ...) accepts. The Parcel methods handle the fields in that same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.ContentMatch

class ContentMatchObjectMap : ObjectMap<ContentMatch> {
    override fun getCurrentVersion(): Int {
        return -65135090
    }

    /**
     * All three fields are primitive ints, so plain assignment yields an independent copy.
     */
    override fun clone(obj: Any?): Any? {
        val value = obj as ContentMatch
        val clone_ = ContentMatch()
        clone_.id = value.id
        clone_.kind = value.kind
        clone_.match = value.match
        return clone_
    }

    override fun create(): Any {
        return ContentMatch()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentMatch>(size)
    }

    /**
     * Returns comma-separated names, the same keys that read(name, ...) understands.
     */
    override fun getFieldsParameter(): String? {
        return "id,kind,match"
    }

    override fun read(name: String, obj: Any?, parser: JsonParser, node: JsonNode?): Boolean {
        val out_ = obj as ContentMatch
        when (name) {
            "id" -> out_.id = JacksonJsoner.tryParseInteger(parser)
            "kind" -> out_.kind = JacksonJsoner.tryParseInteger(parser)
            "match" -> out_.match = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    /**
     * The order id, kind, match must match write exactly, because the Parcel carries no field
     * names.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val out_ = obj as ContentMatch
        out_.id = parcel.readInt()
        out_.kind = parcel.readInt()
        out_.match = parcel.readInt()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as ContentMatch
        parcel.writeInt(value.id)
        parcel.writeInt(value.kind)
        parcel.writeInt(value.match)
    }

    /**
     * Folds over the three ints. For id 1, kind 2 and match 3: 31+1 = 32, then 32*31+2 = 994, then
     * 994*31+3 = 30817. Int overflow wraps silently for large values.
     */
    override fun hashCode(value: BaseValue): Int {
        value as ContentMatch
        var result = 1
        result = result * 31 + value.id
        result = result * 31 + value.kind
        result = result * 31 + value.match
        return result
    }

    /**
     * Compares field by field and stops at the first mismatch.
     */
    override fun equals(value: BaseValue, obj: Any?): Boolean {
        value as ContentMatch
        val other = obj as ContentMatch
        if (value.id != other.id) return false
        if (value.kind != other.kind) return false
        if (value.match != other.match) return false
        return true
    }
}
