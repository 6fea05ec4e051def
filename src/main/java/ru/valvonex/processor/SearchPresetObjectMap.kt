/*
 * Maps SearchPreset values, an Int id and a nullable String query, to and from a Parcel and JSON,
 * and clones, compares and hashes them by those two fields. Write and read both put id before
 * query, so a change to one order must be matched in the other.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SearchPreset

class SearchPresetObjectMap : ObjectMap<SearchPreset> {
    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as SearchPreset

        value.id = parcel.readInt()
        value.query = parcel.readString()
    }

    /**
     * Returns true only after assigning id or query; for any other field name nothing is set and
     * false is returned. The query branch throws NullPointerException when parser is null.
     */
    override fun read(
        fieldName: String, `object`: Any, parser: JsonParser?,
        api: JsonNode?
    ): Boolean {
        val value = `object` as SearchPreset

        if ("id" == fieldName) {
            value.id = JacksonJsoner.tryParseInteger(parser)
        } else if ("query" == fieldName) {
            value.query = parser!!.getValueAsString()
        } else return false

        return true
    }

    override fun clone(`object`: Any): Any {
        val value = `object` as SearchPreset
        val cloneValue = SearchPreset()

        cloneValue.id = value.id
        cloneValue.query = value.query

        return cloneValue
    }

    override fun create(): Any {
        return SearchPreset()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<SearchPreset>(count) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 983003944
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val value = `object` as SearchPreset
        val otherValue = other as SearchPreset

        return value.id == otherValue.id && Objects.equals(value.query, otherValue.query)
    }

    override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as SearchPreset
        // An id of -1 with a null query gives (31 - 1) * 31 = 930; large ids wrap when the Long
        // result is cut to Int.
        return ((31 + value.id.toLong()) * 31 + (if (value.query == null) 0 else value.query.hashCode())).toInt()
    }

    /**
     * Lists, comma-separated, the same two names that the JSON reader above accepts.
     */
    override fun getFieldsParameter(): String? {
        return "id,query"
    }

    override fun write(`object`: Any, out: Parcel) {
        val value = `object` as SearchPreset

        out.writeInt(value.id)
        out.writeString(value.query)
    }
}
