/*
 * Carries out the ObjectMap operations for FlowScreenItemQuery, whose state is the three Int
 * fields compilationId, contentId and markId. It copies, hashes and compares them directly, reads
 * them from JSON with tryParseInteger and moves them to and from a Parcel in a fixed order. Each
 * method casts its argument to FlowScreenItemQuery first, so an argument of another type fails
 * with ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.flow.FlowScreenItemQuery

class FlowScreenItemQueryObjectMap : ObjectMap<FlowScreenItemQuery> {
    override fun create(): FlowScreenItemQuery {
        return FlowScreenItemQuery()
    }

    override fun clone(o: Any): FlowScreenItemQuery {
        o as FlowScreenItemQuery
        return FlowScreenItemQuery()
            .apply {
                compilationId = o.compilationId
                contentId = o.contentId
                markId = o.markId
            }
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FlowScreenItemQuery>(size)

    /**
     * Adds each int straight into the hash with the factor 31, and overflow wraps silently; ids 1,
     * 2 and 3 give ((1*31+1)*31+2)*31+3 = 30817.
     */
    override fun hashCode(value: BaseValue): Int {
        value as FlowScreenItemQuery
        var result = 1
        result = 31 * result + value.compilationId
        result = 31 * result + value.contentId
        result = 31 * result + value.markId
        return result
    }

    /**
     * Two queries are equal only when all three ids match; a null left is rejected by the cast.
     */
    override fun equals(value: BaseValue, left: Any?): Boolean {
        value as FlowScreenItemQuery
        left as FlowScreenItemQuery
        var result: Boolean
        result = value.compilationId == left.compilationId
        if (!result) return false
        result = value.contentId == left.contentId
        if (!result) return false
        result = value.markId == left.markId
        if (!result) return false
        return true
    }

    /**
     * Any key other than the three id names returns false, and nothing is read for it here.
     */
    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        o as FlowScreenItemQuery
        return when (s) {
            "compilationId" -> {
                o.compilationId = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "contentId" -> {
                o.contentId = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "markId" -> {
                o.markId = JacksonJsoner.tryParseInteger(parser)
                true
            }
            else -> false
        }
    }
    /**
     * Reads compilationId, contentId, markId in the order write puts them out; changing one side
     * alone would shift every value.
     */
    override fun read(o: Any, parcel: Parcel) {
        o as FlowScreenItemQuery
        o.compilationId = parcel.readInt()
        o.contentId = parcel.readInt()
        o.markId = parcel.readInt()
    }

    override fun write(o: Any, parcel: Parcel) {
        o as FlowScreenItemQuery
        parcel.writeInt(o.compilationId)
        parcel.writeInt(o.contentId)
        parcel.writeInt(o.markId)
    }

    override fun getCurrentVersion(): Int = -65135090

    /**
     * Returns null, so no field list is requested for this type.
     */
    override fun getFieldsParameter(): String? = null
}
