/*
 * Maps FilterTabsState between JSON, a Parcel and copies, and gives it value equality and hashing.
 * It holds year, genre and country strings, a content count and an array of FiltersListState. The
 * array is the only nested part: JacksonJsoner.readArray, Serializer.readArray/writeArray and
 * Copier.cloneArray each take FiltersListState's class to handle its elements. Parcel read and
 * write keep the alphabetical order contentCount, country, filterModels, genre, year.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.FilterTabsState
import ru.valvonex.models.screen.state.FiltersListState
import java.util.Arrays
import java.util.Objects

class FilterTabsStateObjectMap : ObjectMap<FilterTabsState> {
    override fun create(): FilterTabsState = FilterTabsState()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FilterTabsState>(size)

    /**
     * Each known key sets one property and returns true. An unknown key returns false without
     * touching the object. filterModels is read as an array, using the parser and the optional
     * source node.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, source: JsonNode?): Boolean {
        `object` as FilterTabsState
        when (fieldName) {
            "year" -> `object`.year = jp.valueAsString?.intern()
            "genre" -> `object`.genre = jp.valueAsString?.intern()
            "contentCount" -> `object`.contentCount = JacksonJsoner.tryParseInteger(jp)
            "country" -> `object`.country = jp.valueAsString?.intern()
            "filterModels" -> `object`.filterModels = JacksonJsoner.readArray(jp, source, FiltersListState::class.java)
            else -> return false
        }
        return true
    }

    /**
     * Reads int, string, array, string, string, which is the sequence write produces. The array
     * sits between two strings, so its read must consume exactly what writeArray wrote.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as FilterTabsState
        `object`.contentCount = parcel.readInt()
        `object`.country = parcel.readString()?.intern()
        `object`.filterModels = Serializer.readArray(parcel, FiltersListState::class.java)
        `object`.genre = parcel.readString()?.intern()
        `object`.year = parcel.readString()?.intern()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as FilterTabsState
        parcel.writeInt(`object`.contentCount)
        parcel.writeString(`object`.country)
        Serializer.writeArray(parcel, `object`.filterModels, FiltersListState::class.java)
        parcel.writeString(`object`.genre)
        parcel.writeString(`object`.year)
    }

    override fun clone(`object`: Any): FilterTabsState {
        `object` as FilterTabsState
        val clone = create()
        clone.contentCount = `object`.contentCount
        clone.country = `object`.country
        clone.filterModels = Copier.cloneArray(`object`.filterModels, FiltersListState::class.java)
        clone.genre = `object`.genre
        clone.year = `object`.year
        return clone
    }

    /**
     * filterModels is an array, so its contents are hashed with Arrays.deepHashCode to agree
     * with the deepEquals comparison.
     */

    override fun equals(value: BaseValue, obj: Any): Boolean {
        // deepEquals on filterModels compares the arrays element by element rather than by
        // reference. Two states holding distinct arrays with equal elements are therefore equal.
        val a = value as FilterTabsState
        val b = obj as FilterTabsState
        return Objects.deepEquals(a.contentCount, b.contentCount) &&
            Objects.deepEquals(a.country, b.country) &&
            Objects.deepEquals(a.filterModels, b.filterModels) &&
            Objects.deepEquals(a.genre, b.genre) &&
            Objects.deepEquals(a.year, b.year)
    }
    override fun hashCode(`object`: BaseValue): Int {
        `object` as FilterTabsState
        return Objects.hash(`object`.contentCount, `object`.country, Arrays.deepHashCode(`object`.filterModels), `object`.genre, `object`.year)
    }

    override fun getCurrentVersion(): Int = -595006207
    override fun getFieldsParameter(): String? = null
}
