/*
 * Maps FilterItemState, a flat record of strings, ints and booleans, between JSON, a Parcel and
 * copies, and gives it value equality and hashing. There are no nested objects, so clone assigns
 * each of the ten properties directly and shares the string references. Strings cannot change in
 * place, so sharing them does not tie the copies together. The JSON keys match the property names
 * one to one. The Parcel methods list properties alphabetically by name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.FilterItemState
import java.util.Objects

class FilterItemStateObjectMap : ObjectMap<FilterItemState> {
    override fun create(): FilterItemState = FilterItemState()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FilterItemState>(size)

    /**
     * Dispatches on the JSON key. Each known key sets one property and returns true, and an
     * unknown key returns false. Strings are interned, so repeated values such as the same country
     * text share one instance. A JSON null stays null.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, source: JsonNode?): Boolean {
        `object` as FilterItemState
        when (fieldName) {
            "isCountrySelected" -> `object`.isCountrySelected = JacksonJsoner.tryParseBoolean(jp)
            "isTuneFiltersItem" -> `object`.isTuneFiltersItem = JacksonJsoner.tryParseBoolean(jp)
            "id" -> `object`.id = JacksonJsoner.tryParseInteger(jp)
            "year" -> `object`.year = jp.valueAsString?.intern()
            "category" -> `object`.category = jp.valueAsString?.intern()
            "genre" -> `object`.genre = jp.valueAsString?.intern()
            "isGenreSelected" -> `object`.isGenreSelected = JacksonJsoner.tryParseBoolean(jp)
            "isYearSelected" -> `object`.isYearSelected = JacksonJsoner.tryParseBoolean(jp)
            "country" -> `object`.country = jp.valueAsString?.intern()
            "viewType" -> `object`.viewType = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return true
    }

    /**
     * The order here is category, country, genre, id, the four is* flags, viewType, year, and
     * write uses exactly the same sequence. A new property must go in at the same position in both
     * methods.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as FilterItemState
        `object`.category = parcel.readString()?.intern()
        `object`.country = parcel.readString()?.intern()
        `object`.genre = parcel.readString()?.intern()
        `object`.id = parcel.readInt()
        `object`.isCountrySelected = Serializer.readBoolean(parcel)
        `object`.isGenreSelected = Serializer.readBoolean(parcel)
        `object`.isTuneFiltersItem = Serializer.readBoolean(parcel)
        `object`.isYearSelected = Serializer.readBoolean(parcel)
        `object`.viewType = parcel.readInt()
        `object`.year = parcel.readString()?.intern()
    }

    /**
     * Strings and ints are written straight to the Parcel. The four flags go through
     * Serializer.writeBoolean, and read calls Serializer.readBoolean at the same positions.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as FilterItemState
        parcel.writeString(`object`.category)
        parcel.writeString(`object`.country)
        parcel.writeString(`object`.genre)
        parcel.writeInt(`object`.id)
        Serializer.writeBoolean(parcel, `object`.isCountrySelected)
        Serializer.writeBoolean(parcel, `object`.isGenreSelected)
        Serializer.writeBoolean(parcel, `object`.isTuneFiltersItem)
        Serializer.writeBoolean(parcel, `object`.isYearSelected)
        parcel.writeInt(`object`.viewType)
        parcel.writeString(`object`.year)
    }

    override fun clone(`object`: Any): FilterItemState {
        `object` as FilterItemState
        val clone = create()
        clone.category = `object`.category
        clone.country = `object`.country
        clone.genre = `object`.genre
        clone.id = `object`.id
        clone.isCountrySelected = `object`.isCountrySelected
        clone.isGenreSelected = `object`.isGenreSelected
        clone.isTuneFiltersItem = `object`.isTuneFiltersItem
        clone.isYearSelected = `object`.isYearSelected
        clone.viewType = `object`.viewType
        clone.year = `object`.year
        return clone
    }


    /**
     * Compares all ten properties. deepEquals on boxed values and strings falls back to their
     * equals, so two states holding the same text in different instances are equal.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as FilterItemState
        val b = obj as FilterItemState
        return Objects.deepEquals(a.category, b.category) &&
            Objects.deepEquals(a.country, b.country) &&
            Objects.deepEquals(a.genre, b.genre) &&
            Objects.deepEquals(a.id, b.id) &&
            Objects.deepEquals(a.isCountrySelected, b.isCountrySelected) &&
            Objects.deepEquals(a.isGenreSelected, b.isGenreSelected) &&
            Objects.deepEquals(a.isTuneFiltersItem, b.isTuneFiltersItem) &&
            Objects.deepEquals(a.isYearSelected, b.isYearSelected) &&
            Objects.deepEquals(a.viewType, b.viewType) &&
            Objects.deepEquals(a.year, b.year)
    }
    /**
     * Objects.hash feeds the ten values into the 31-multiplier scheme of Arrays.hashCode in this
     * order. Reordering the arguments changes every hash but does not change equality.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as FilterItemState
        return Objects.hash(`object`.category, `object`.country, `object`.genre, `object`.id, `object`.isCountrySelected, `object`.isGenreSelected, `object`.isTuneFiltersItem, `object`.isYearSelected, `object`.viewType, `object`.year)
    }

    override fun getCurrentVersion(): Int = -869025748
    override fun getFieldsParameter(): String? = null
}
