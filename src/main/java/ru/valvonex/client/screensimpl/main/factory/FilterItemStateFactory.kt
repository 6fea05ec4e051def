/*
 * Turns a Filter into a FilterItemState for the popular-filters list. The item id is hashed from
 * every filter field, so equal filters get equal ids. Each title falls back to a localized "all"
 * string when its helper returns null. Each selected flag reflects whether that filter part is
 * set.
 */
package ru.valvonex.client.screensimpl.main.factory

import java.util.Arrays

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.content.Filter
import ru.valvonex.models.screen.state.FilterItemState
import ru.valvonex.modelutils.BaseFilterUtils
import ru.valvonex.modelutils.R
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

class FilterItemStateFactory {

    companion object {
        fun createPopularFilter(filter: Filter, stringWrapper: StringResourceWrapper): FilterItemState {
            return FilterItemState().also {
                it.isTuneFiltersItem = false
                // combined hash of the filter's fields
                var hash = filter.id?.hashCode() ?: 0
                // Each step multiplies by 31 and adds the next field, and Int overflow wraps
                // silently. For example, a null id gives 0, then category 2 gives 0*31+2 = 2.
                hash = hash * 31 + filter.category
                // Arrays.hashCode returns 0 for a null array, so null and absent arrays hash
                // alike.
                hash = hash * 31 + Arrays.hashCode(filter.paid_types)
                hash = hash * 31 + Arrays.hashCode(filter.excluded_paid_types)
                hash = hash * 31 + filter.gender
                hash = hash * 31 + Arrays.hashCode(filter.localization)
                hash = hash * 31 + (filter.sort?.hashCode() ?: 0)
                hash = hash * 31 + Arrays.hashCode(filter.country)
                hash = hash * 31 + Arrays.hashCode(filter.genre)
                hash = hash * 31 + filter.year_from
                hash = hash * 31 + filter.year_to
                // Booleans add 1 or 0, so flipping any flag changes the id.
                hash = hash * 31 + (if (filter.allow_download) 1 else 0)
                hash = hash * 31 + (if (filter.has_localization) 1 else 0)
                hash = hash * 31 + (if (filter.has_subtitles) 1 else 0)
                it.id = hash
                it.viewType = RecyclerViewTypeImpl.FILTER_ITEM.ordinal
                it.country = BaseFilterUtils.getCountryTitle(filter.country)
                        ?: stringWrapper.getString(R.string.filters_all_countries)
                it.genre = BaseFilterUtils.getGenresTitle(filter.genre)
                        ?: stringWrapper.getString(R.string.filters_all_genres)
                // Unlike country and genre, this has no fallback, so the helper alone decides the
                // text.
                it.year = BaseFilterUtils.getYearsTitle(filter.year_from, filter.year_to, stringWrapper)
                it.isGenreSelected = ArrayUtils.notEmpty(filter.genre)
                it.isCountrySelected = ArrayUtils.notEmpty(filter.country)
                // A zero bound counts as unset, so the year is selected when either bound is
                // nonzero.
                it.isYearSelected = filter.year_from != 0 || filter.year_to != 0
            }

        }

    }
}
