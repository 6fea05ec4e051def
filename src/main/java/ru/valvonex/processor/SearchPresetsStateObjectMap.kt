/*
 * Maps a SearchPresetsState, whose only field is a nullable array of SearchPresetItemState, to and
 * from a Parcel and JSON. Element work goes to shared helpers: Serializer for the Parcel,
 * JacksonJsoner for JSON and Copier for clones. Each helper is given the element class so it can
 * build a typed array. Equality and hashing treat the array by content through java.util.Arrays,
 * so two states with equal elements in the same order compare equal.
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
import ru.valvonex.models.screen.state.SearchPresetItemState
import ru.valvonex.models.screen.state.SearchPresetsState

@StabilityInferred(parameters = 0)
class SearchPresetsStateObjectMap : ObjectMap<SearchPresetsState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val searchPresetsState = `object` as SearchPresetsState
        // Must read exactly what write stores with Serializer.writeArray. The result is cast to a
        // nullable-element array, so entries may be null.
        searchPresetsState.items = Serializer.readArray(
            parcel, SearchPresetItemState::class.java
        ) as Array<SearchPresetItemState?>
    }

    override fun read(
        fieldName: String, `object`: Any, parser: JsonParser?,
        api: JsonNode?
    ): Boolean {
        var processed = false

        val value = `object` as SearchPresetsState

        // Any name other than items leaves processed false and the object unchanged.
        if ("items" == fieldName) {
            processed = true
            value.items = JacksonJsoner.readArray(
                parser,
                api,
                SearchPresetItemState::class.java
            ) as Array<SearchPresetItemState?>
        }

        return processed
    }

    override fun clone(`object`: Any): Any {
        val searchPresetsState = `object` as SearchPresetsState
        val clonedSearchPresetsState = SearchPresetsState()

        clonedSearchPresetsState.items = Copier.cloneArray(
            searchPresetsState.items,
            SearchPresetItemState::class.java
        ) as Array<SearchPresetItemState?>

        return clonedSearchPresetsState
    }

    override fun create(): Any {
        return SearchPresetsState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<SearchPresetsState>(count) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return -273220321
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val value = `object` as SearchPresetsState
        val otherValue = other as SearchPresetsState
        return Arrays.equals(value.items, otherValue.items)

    }

    override fun hashCode(`object`: BaseValue): Int {
        // An empty array gives 31 + 1 = 32 and a null array gives 31 + 0 = 31, so the two states
        // hash differently.
        return 31 + Arrays.hashCode((`object` as SearchPresetsState).items)

    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(`object`: Any, out: Parcel) {
        val searchPresetsState = `object` as SearchPresetsState

        Serializer.writeArray(
            out,
            searchPresetsState.items,
            SearchPresetItemState::class.java
        )
    }
}
