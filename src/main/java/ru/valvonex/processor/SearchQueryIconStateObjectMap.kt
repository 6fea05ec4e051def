/*
 * Maps a SearchQueryIconState, which holds one Int iconRes, to and from a Parcel and JSON, and
 * clones, compares and hashes it by that one field.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SearchQueryIconState

@StabilityInferred(parameters = 0)
class SearchQueryIconStateObjectMap : ObjectMap<SearchQueryIconState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as SearchQueryIconState

        value.iconRes = parcel.readInt()
    }

    /**
     * Sets iconRes and reports true only when fieldName is iconRes; every other name returns false
     * and changes nothing.
     */
    override fun read(
        fieldName: String, `object`: Any, parser: JsonParser?,
        api: JsonNode?
    ): Boolean {
        var processed = false
        val value = `object` as SearchQueryIconState

        if ("iconRes" == fieldName) {
            processed = true
            value.iconRes = JacksonJsoner.tryParseInteger(parser)
        }

        return processed
    }

    override fun clone(`object`: Any): Any {
        val value = `object` as SearchQueryIconState
        val cloneValue = SearchQueryIconState()

        // A plain Int copy, so later changes to the clone never reach the source.
        cloneValue.iconRes = value.iconRes

        return cloneValue
    }

    override fun create(): Any {
        return SearchQueryIconState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<SearchQueryIconState>(count) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return -2133280414
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val value = `object` as SearchQueryIconState
        val otherValue = other as SearchQueryIconState
        return value.iconRes == otherValue.iconRes

    }

    override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as SearchQueryIconState
        // An iconRes of 0 gives 31 and one of 10 gives 41; Int overflow wraps near Int.MAX_VALUE.
        return 31 + value.iconRes
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(`object`: Any, out: Parcel) {
        val value = `object` as SearchQueryIconState

        // The single Int written here is the only value the Parcel reader takes back, so adding a
        // field means changing both in the same order.
        out.writeInt(value.iconRes)
    }
}
