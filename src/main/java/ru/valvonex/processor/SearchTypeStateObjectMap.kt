/*
 * Maps SearchTypeState, four Boolean visibility flags for live-search posters and recommendations
 * in horizontal and vertical form, to and from a Parcel and JSON, and clones, compares and hashes
 * it by all four. The Parcel reader and writer both use the order: live-search horizontal,
 * live-search vertical, recommends horizontal, recommends vertical. Every value is a Boolean, so a
 * mismatch in that order would not fail but would silently swap flags. The JSON reader matches
 * names in a different order, which does not matter because each call sets one field by name.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SearchTypeState

@StabilityInferred(parameters = 0)
class SearchTypeStateObjectMap : ObjectMap<SearchTypeState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as SearchTypeState
        value.isLiveSearchHorizontalPostersVisible = parcel.readBoolean()
        value.isLiveSearchVerticalPostersVisible = parcel.readBoolean()
        value.isRecommendsHorizontalVisible = parcel.readBoolean()
        value.isRecommendsVerticalVisible = parcel.readBoolean()
    }

    override fun read(
        fieldName: String, `object`: Any, parser: JsonParser?,
        api: JsonNode?
    ): Boolean {
        val value = `object` as SearchTypeState
        // Each of the four names sets its own flag and reaches return true; any other name returns
        // false with no field changed.
        when (fieldName) {
            "isRecommendsVerticalVisible" -> value.isRecommendsVerticalVisible =
                JacksonJsoner.tryParseBoolean(parser)

            "isRecommendsHorizontalVisible" -> value.isRecommendsHorizontalVisible =
                JacksonJsoner.tryParseBoolean(parser)

            "isLiveSearchHorizontalPostersVisible" -> value.isLiveSearchHorizontalPostersVisible =
                JacksonJsoner.tryParseBoolean(parser)

            "isLiveSearchVerticalPostersVisible" -> value.isLiveSearchVerticalPostersVisible =
                JacksonJsoner.tryParseBoolean(parser)

            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): Any {
        val value = `object` as SearchTypeState
        val cloneValue = SearchTypeState()

        // All four flags are plain Boolean copies, so the clone is fully independent of the
        // source.
        cloneValue.isLiveSearchHorizontalPostersVisible =
            value.isLiveSearchHorizontalPostersVisible
        cloneValue.isLiveSearchVerticalPostersVisible =
            value.isLiveSearchVerticalPostersVisible
        cloneValue.isRecommendsHorizontalVisible = value.isRecommendsHorizontalVisible
        cloneValue.isRecommendsVerticalVisible = value.isRecommendsVerticalVisible

        return cloneValue
    }

    override fun create(): Any {
        return SearchTypeState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<SearchTypeState>(count) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 1830089672
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val value = `object` as SearchTypeState
        val otherValue = other as SearchTypeState
        // Compares all four flags, the same set hashCode uses, so equal states hash equal.
        return value.isLiveSearchHorizontalPostersVisible == otherValue.isLiveSearchHorizontalPostersVisible && value.isLiveSearchVerticalPostersVisible == otherValue.isLiveSearchVerticalPostersVisible && value.isRecommendsHorizontalVisible == otherValue.isRecommendsHorizontalVisible && value.isRecommendsVerticalVisible == otherValue.isRecommendsVerticalVisible

    }

    override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as SearchTypeState
        // Folds the four flags in Parcel order, using 31 as multiplier and 1231 or 1237 per flag.
        // All false gives ((((31 + 1237) * 31 + 1237) * 31 + 1237) * 31 + 1237) = 39003329.
        return ((((31 + (if (value.isLiveSearchHorizontalPostersVisible) 1231 else 1237)) * 31
                + (if (value.isLiveSearchVerticalPostersVisible) 1231 else 1237))
                * 31 + (if (value.isRecommendsHorizontalVisible) 1231 else 1237))
                * 31 + if (value.isRecommendsVerticalVisible) 1231 else 1237)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(`object`: Any, out: Parcel) {
        val value = `object` as SearchTypeState
        // Must match the order of the Parcel reader exactly.
        out.writeBoolean(value.isLiveSearchHorizontalPostersVisible)
        out.writeBoolean(value.isLiveSearchVerticalPostersVisible)
        out.writeBoolean(value.isRecommendsHorizontalVisible)
        out.writeBoolean(value.isRecommendsVerticalVisible)
    }
}
