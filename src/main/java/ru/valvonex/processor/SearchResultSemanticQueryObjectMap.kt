/*
 * Maps a SearchResultSemanticQuery, whose only field is a nullable title string, to and from a
 * Parcel and JSON, and clones, compares and hashes it by that title.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.SearchResultSemanticQuery

class SearchResultSemanticQueryObjectMap : ObjectMap<SearchResultSemanticQuery> {
    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as SearchResultSemanticQuery

        value.title = parcel.readString()
    }

    /**
     * Only the title name is consumed. It needs a non-null parser and stores the parser's current
     * value as a string; any other name returns false.
     */
    override fun read(
        fieldName: String, `object`: Any, parser: JsonParser?,
        api: JsonNode?
    ): Boolean {
        var processed = false
        val value = `object` as SearchResultSemanticQuery

        if ("title" == fieldName) {
            processed = true
            value.title = parser!!.getValueAsString()
        }

        return processed
    }

    override fun clone(`object`: Any): Any {
        val value = `object` as SearchResultSemanticQuery
        val cloneValue = SearchResultSemanticQuery()

        cloneValue.title = value.title

        return cloneValue
    }

    override fun create(): Any {
        return SearchResultSemanticQuery()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<SearchResultSemanticQuery>(count) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val value = `object` as SearchResultSemanticQuery
        val otherValue = other as SearchResultSemanticQuery

        return Objects.equals(value.title, otherValue.title)
    }

    override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as SearchResultSemanticQuery
        // A null title gives 31 + 0 = 31; otherwise the title's String hash is added to 31 with
        // Int wraparound.
        return (31 + if (value.title == null) 0 else value.title.hashCode())
    }

    override fun getFieldsParameter(): String? {
        // Names the one JSON field that the reader above accepts.
        return "title"
    }

    override fun write(`object`: Any, out: Parcel) {
        val value = `object` as SearchResultSemanticQuery

        // The Parcel reader takes back this one string, so both sides must stay in step.
        out.writeString(value.title)
    }
}
