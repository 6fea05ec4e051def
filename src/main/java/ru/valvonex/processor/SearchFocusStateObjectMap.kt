/*
 * Maps SearchFocusState objects, which hold the isInFocus and isLiveSearch flags, to and from a
 * Parcel and JSON, and also clones, compares and hashes them. The parcel stores the two Booleans
 * by position with isInFocus first, so write and read must keep that order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SearchFocusState

@StabilityInferred(parameters = 0)
class SearchFocusStateObjectMap : ObjectMap<SearchFocusState> {
    override fun write(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as SearchFocusState)
        val map = Serializer.VERSION_MIGRATION_MAP
        // isInFocus must come before isLiveSearch, to match read below.
        parcel.writeBoolean(obj.isInFocus)
        parcel.writeBoolean(obj.isLiveSearch)
    }

    override fun read(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as SearchFocusState)
        val map = Serializer.VERSION_MIGRATION_MAP
        obj.isInFocus = parcel.readBoolean()
        obj.isLiveSearch = parcel.readBoolean()
    }

    override fun getCurrentVersion(): Int {
        return 1523518634
    }

    override fun getFieldsParameter(): String? {
        return  null
    }

    override fun read(mTag: String?, ParcelableObject: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = (ParcelableObject as SearchFocusState)
        // The tags "isInFocus" and "isLiveSearch" each set one flag and return true. Any other tag
        // returns false.
        when (mTag){
            "isInFocus" -> {
                obj.isInFocus = JacksonJsoner.tryParseBoolean(parser)

                return true
            }
            "isLiveSearch" -> {
                obj.isLiveSearch = JacksonJsoner.tryParseBoolean(parser)

                return true
            }
        }
        return false
    }

    override fun create(): SearchFocusState {
        return SearchFocusState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SearchFocusState>(size)
    }

    /**
     * Builds a new object through create and copies both flags into it.
     */
    override fun clone(ParcelableObject: Any): Any {
        val origObject = (ParcelableObject as SearchFocusState)
        val result = create()
        result.isInFocus = origObject.isInFocus
        result.isLiveSearch = origObject.isLiveSearch
        return result
    }

    /**
     * Both arguments are cast to non-null SearchFocusState, so a null or an object of another type
     * throws.
     */
    override fun equals(ParcelableObject: BaseValue?, ParcelableObject2: Any?): Boolean {
        val value = (ParcelableObject as SearchFocusState)
        val value2 = (ParcelableObject2 as SearchFocusState)

        return value.isInFocus == value2.isInFocus && value.isLiveSearch == value2.isLiveSearch
    }

    override fun hashCode(ParcelableObject: BaseValue?): Int {
        val value = (ParcelableObject as SearchFocusState)

        // With both flags true the hash is (31+1231)*31+1231 = 40353, and with both false it is
        // (31+1237)*31+1237 = 40545. Because order matters, true/false gives 40359 while
        // false/true gives 40539.
        var result = 1
        result = result * 31 + (if (value.isInFocus) 1231 else 1237)
        result = result * 31 + (if (value.isLiveSearch) 1231 else 1237)
        return result
    }
}
