/*
 * Copies, compares, hashes and serializes GrootContent, which holds four Int fields and an
 * optional array of ContentPaidType values. The array is copied with clone and compared and hashed
 * by content through Arrays. It is written and read through the Serializer enum-array calls, and
 * read from JSON with JacksonJsoner.readEnumArray. create gives the blank instance that both read
 * methods fill in place.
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
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.GrootContent

/**
 * Maps GrootContent to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class GrootContentObjectMap : ObjectMap<GrootContent> {
    override fun create(): Any = GrootContent()

    override fun createArray(size: Int): Array<GrootContent?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as GrootContent
        val c = GrootContent()
        c.compilationId = o.compilationId
        // Array clone gives a new array holding the same enum elements, so replacing an element in
        // the copy leaves o alone. A null array stays null.
        c.contentPaidTypes = o.contentPaidTypes?.clone()
        c.id = o.id
        c.kind = o.kind
        c.seasonId = o.seasonId
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as GrootContent
        val other = obj as GrootContent
        // Arrays.equals compares element by element and treats two null arrays as equal, whereas
        // == on arrays would compare only references.
        return o.compilationId == other.compilationId
                && Arrays.equals(o.contentPaidTypes, other.contentPaidTypes)
                && o.id == other.id
                && o.kind == other.kind
                && o.seasonId == other.seasonId
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as GrootContent
        var result = 1
        result = result * 31 + o.compilationId.hashCode()
        // Arrays.hashCode follows the elements and gives 0 for null, which keeps it consistent
        // with the element-wise equals above.
        result = result * 31 + Arrays.hashCode(o.contentPaidTypes)
        result = result * 31 + o.id.hashCode()
        result = result * 31 + o.kind.hashCode()
        result = result * 31 + o.seasonId.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as GrootContent
        parcel.writeInt(o.compilationId)
        // The array sits between compilationId and id in the Parcel, so read must call
        // readEnumArray with ContentPaidType at the same place.
        Serializer.writeEnumArray(parcel, o.contentPaidTypes)
        parcel.writeInt(o.id)
        parcel.writeInt(o.kind)
        parcel.writeInt(o.seasonId)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as GrootContent
        o.compilationId = parcel.readInt()
        o.contentPaidTypes = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        o.id = parcel.readInt()
        o.kind = parcel.readInt()
        o.seasonId = parcel.readInt()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as GrootContent
        // All four Int fields share tryParseInteger, and the array comes from readEnumArray with
        // the ContentPaidType class. Unlisted names return false.
        when (name) {
            "compilationId" -> o.compilationId = JacksonJsoner.tryParseInteger(parser)
            "contentPaidTypes" -> o.contentPaidTypes = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "kind" -> o.kind = JacksonJsoner.tryParseInteger(parser)
            "seasonId" -> o.seasonId = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "compilationId,contentPaidTypes,id,kind,seasonId"

    override fun getCurrentVersion(): Int = -588775473
}
