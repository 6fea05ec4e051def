/*
 * Maps each top-level filter type to the string resource id of its label.
 */
package ru.valvonex.mappers

import androidx.annotation.StringRes
import ru.valvonex.models.filter.FilterType
import ru.valvonex.client.R

object FilterTypeToResIdMapper {
    /**
     * There is no else branch, so a new FilterType value fails compilation until it gets a
     * resource here.
     */
    @StringRes
    fun map(type: FilterType): Int = when (type) {
        FilterType.GENRES -> R.string.genres
        FilterType.COUNTRIES -> R.string.countries
        FilterType.YEARS -> R.string.years
        FilterType.ADDITIONAL -> R.string.additionally
        FilterType.SORT -> R.string.sorting
        FilterType.QUALITIES -> R.string.quality
        FilterType.RATING -> R.string.what_to_watch_filter_rating
    }
}
