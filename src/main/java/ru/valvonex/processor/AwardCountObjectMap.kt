/*
 * Converts AwardCount, which has two Int fields, awards and nominations, between its object form,
 * a Parcel and JSON fields. It also supplies copying, equality and hashing over both. Parcel
 * reading fills an instance passed in rather than building one.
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
import ru.valvonex.models.content.AwardCount

/**
 * Maps AwardCount to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class AwardCountObjectMap : ObjectMap<AwardCount> {
    override fun create(): Any = AwardCount()

    override fun createArray(size: Int): Array<AwardCount?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as AwardCount
        val c = AwardCount()
        c.awards = o.awards
        c.nominations = o.nominations
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as AwardCount
        val other = obj as AwardCount
        return o.awards == other.awards
                && o.nominations == other.nominations
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as AwardCount
        var result = 1
        result = result * 31 + o.awards.hashCode()
        // Worked example: awards 2 and nominations 3 give (1 * 31 + 2) * 31 + 3 = 1026, since an
        // Int hashes to its own value.
        result = result * 31 + o.nominations.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as AwardCount
        // Both values go out as plain ints with no marker. A reader taking them in the other order
        // would silently swap awards and nominations.
        parcel.writeInt(o.awards)
        parcel.writeInt(o.nominations)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as AwardCount
        o.awards = parcel.readInt()
        o.nominations = parcel.readInt()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as AwardCount
        // Both names go through JacksonJsoner.tryParseInteger. Any other name returns false and
        // leaves both fields unchanged.
        when (name) {
            "awards" -> o.awards = JacksonJsoner.tryParseInteger(parser)
            "nominations" -> o.nominations = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "awards,nominations"

    override fun getCurrentVersion(): Int = -1008959078
}
