/*
 * Moves the suggestion array and the see-all flag between a Parcel, JSON and new instances. On the
 * Parcel the order is always items first, then the flag. Array work goes through Serializer,
 * JacksonJsoner and Copier with SuggestItemState as the element class, while the flag is handled
 * directly. Equality compares the array by content with Arrays.equals and then the flag, the same
 * fields that hashCode mixes.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SearchSuggestsState
import ru.valvonex.models.screen.state.SuggestItemState

/**
 * Maps SearchSuggestsState (an array of SuggestItemState and the see-all flag) to and from a Parcel
 * and JSON.
 */
@StabilityInferred(parameters = 0)
class SearchSuggestsStateObjectMap : ObjectMap<SearchSuggestsState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as SearchSuggestsState

        // Reads the array first because write puts it first; reading the Boolean before it would
        // consume bytes meant for the array.
        value.items = Serializer.readArray(parcel, SuggestItemState::class.java) as Array<SuggestItemState?>
        value.isSeeAllVisible = parcel.readBoolean()
    }

    override fun read(
        fieldName: String, `object`: Any, parser: JsonParser?,
        api: JsonNode?
    ): Boolean {
        var processed = false
        val value = `object` as SearchSuggestsState

        // The two checks are separate ifs, but a field name can equal at most one of them, so at
        // most one field is set per call. processed stays false for any other name.
        if ("items" == fieldName) {
            processed = true
            value.items = JacksonJsoner.readArray(parser, api,
                SuggestItemState::class.java
            ) as Array<SuggestItemState?>
        }
        if ("isSeeAllVisible" == fieldName) {
            processed = true
            value.isSeeAllVisible = JacksonJsoner.tryParseBoolean(parser)
        }

        return processed
    }

    override fun clone(`object`: Any): Any {
        val value = `object` as SearchSuggestsState
        val cloneValue = SearchSuggestsState()

        cloneValue.items = Copier.cloneArray(
            value.items,
            SuggestItemState::class.java
        ) as Array<SuggestItemState?>
        cloneValue.isSeeAllVisible = value.isSeeAllVisible

        return cloneValue
    }

    override fun create(): Any {
        return SearchSuggestsState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<SearchSuggestsState>(count) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return -1605748142
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val value = `object` as SearchSuggestsState
        val otherValue = other as SearchSuggestsState
        return Arrays.equals(value.items, otherValue.items) && value.isSeeAllVisible == otherValue.isSeeAllVisible

    }

    override fun hashCode(`object`: BaseValue): Int {
        // Arrays.hashCode gives 0 for null items and 1 for an empty array; the see-all flag is
        // folded in after them.
        val value = `object` as SearchSuggestsState
        // With items null and the flag true this gives 31 * (31 + 0) + 1231 = 2192; an empty array
        // with the flag false gives 31 * 32 + 1237 = 2229.
        return 31 * (31 + Arrays.hashCode(value.items)) + if (value.isSeeAllVisible) 1231 else 1237
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(`object`: Any, out: Parcel) {
        val value = `object` as SearchSuggestsState

        Serializer.writeArray(out, value.items, SuggestItemState::class.java)
        // Written after the array so that the reader can take it last.
        out.writeBoolean(value.isSeeAllVisible)
    }
}
