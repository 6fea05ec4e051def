/*
 * Copies the id and query of a SearchPresetItemState between a Parcel, JSON fields from a Jackson
 * parser and new instances, and compares and hashes values by those same two fields. Write and
 * read both take id first and query second, so the two must change together. Each method casts its
 * argument to SearchPresetItemState and throws ClassCastException for any other type.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SearchPresetItemState

@StabilityInferred(parameters = 0)
class SearchPresetItemStateObjectMap : ObjectMap<SearchPresetItemState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as SearchPresetItemState

        value.id = parcel.readInt()
        value.query = parcel.readString()
    }

    /**
     * Handles one JSON field per call. For any name other than id or query it returns false and
     * leaves the object untouched. The query branch requires a non-null parser.
     */
    override fun read(
        fieldName: String, `object`: Any, parser: JsonParser?,
        api: JsonNode?
    ): Boolean {
        val value = `object` as SearchPresetItemState

        if ("id" == fieldName) {
            value.id = JacksonJsoner.tryParseInteger(parser)
        } else if ("query" == fieldName) {
            value.query = parser!!.getValueAsString()
        } else return false

        return true
    }

    override fun clone(`object`: Any): Any {
        val value = `object` as SearchPresetItemState
        val cloneValue = SearchPresetItemState()

        cloneValue.id = value.id
        cloneValue.query = value.query

        return cloneValue
    }

    override fun create(): Any {
        return SearchPresetItemState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<SearchPresetItemState>(count) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 983003944
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val value = `object` as SearchPresetItemState
        val otherValue = other as SearchPresetItemState

        return value.id == otherValue.id && Objects.equals(value.query, otherValue.query)
    }

    override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as SearchPresetItemState
        // Sums in Long and keeps the low 32 bits; for id 2 and a null query it gives (31 + 2) * 31
        // + 0 = 1023.
        return ((31 + value.id.toLong()) * 31
                + (if (value.query == null) 0 else value.query.hashCode())).toInt()

    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(`object`: Any, out: Parcel) {
        val value = `object` as SearchPresetItemState

        out.writeInt(value.id)
        out.writeString(value.query)
    }
}
