/*
 * Maps SearchQueryState, made of a focus flag, a nullable query string and an Int selection, to
 * and from a Parcel and JSON. The Parcel reader and writer both use the order isFocused, query,
 * selection, and any change must be made to both. Equals and hashCode cover all three fields, so
 * equal states always share a hash.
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
import ru.valvonex.models.screen.state.SearchQueryState

@StabilityInferred(parameters = 0)
class SearchQueryStateObjectMap : ObjectMap<SearchQueryState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as SearchQueryState
        value.isFocused = parcel.readBoolean()
        value.query = parcel.readString()
        value.selection = parcel.readInt()
    }

    override fun read(
        fieldName: String, `object`: Any, parser: JsonParser?,
        api: JsonNode?
    ): Boolean {
        val value = `object` as SearchQueryState
        // Each recognised name sets its one field and falls through to return true. The else
        // branch returns false before that point, and the query branch needs a non-null parser.
        when (fieldName) {
            "isFocused" -> value.isFocused = JacksonJsoner.tryParseBoolean(parser)
            "query" -> value.query = parser!!.getValueAsString()
            "selection" -> value.selection = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): Any {
        val value = `object` as SearchQueryState
        val cloneValue = SearchQueryState()

        cloneValue.isFocused = value.isFocused
        // The query reference is shared with the source; String values cannot be changed in place,
        // so this sharing cannot carry edits across.
        cloneValue.query = value.query
        cloneValue.selection = value.selection

        return cloneValue
    }

    override fun create(): Any {
        return SearchQueryState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<SearchQueryState>(count) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 1865328293
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val value = `object` as SearchQueryState
        val otherValue = other as SearchQueryState
        return value.isFocused == otherValue.isFocused
                && Objects.equals(value.query, otherValue.query)
                && value.selection == otherValue.selection
    }

    override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as SearchQueryState
        // Boolean hashes use 1231 for true and 1237 for false, as java.lang.Boolean does. Focused,
        // a null query and selection 5 give ((31 + 1231) * 31 + 0) * 31 + 5 = 1212787.
        return (((31 + (if (value.isFocused) 1231 else 1237)) * 31 + (if (value.query == null) 0 else value.query.hashCode())) * 31 + value.selection)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(`object`: Any, out: Parcel) {
        val value = `object` as SearchQueryState
        out.writeBoolean(value.isFocused)
        out.writeString(value.query)
        out.writeInt(value.selection)
    }
}
