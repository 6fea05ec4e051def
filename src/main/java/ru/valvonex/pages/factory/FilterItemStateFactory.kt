/*
 * Builds FilterItemState rows for the popular-filter list: createPopularFilter fills one ordinary
 * row from a Filter, and createTuneFilters builds the single tune row. The view types match
 * PopularFilterAdapter's content and functional view types, and isTuneFiltersItem is the flag that
 * adapter reads to choose between them.
 */
package ru.valvonex.pages.factory

import kotlin.jvm.JvmStatic
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.content.Filter
import ru.valvonex.models.screen.state.FilterItemState
import ru.valvonex.modelutils.BaseFilterUtils
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

class FilterItemStateFactory {
  companion object {
    @JvmStatic
    fun createPopularFilter(filter: Filter, stringResourceWrapper: StringResourceWrapper): FilterItemState {
      val popularFilterState = FilterItemState()
      popularFilterState.isTuneFiltersItem = false
      popularFilterState.id = BaseFilterUtils.getUniqueIdForFilter(filter)
      popularFilterState.viewType = RecyclerViewTypeImpl.FILTER_ITEM.viewType
      popularFilterState.country = BaseFilterUtils.getCountriesTitle(filter.country, stringResourceWrapper)
      popularFilterState.genre = BaseFilterUtils.getGenresTitle(filter.genre, stringResourceWrapper)
      popularFilterState.year = BaseFilterUtils.getYearsTitle(filter.year_from, filter.year_to, stringResourceWrapper)
      // A part counts as selected when its list is not empty.
      popularFilterState.isGenreSelected = ArrayUtils.notEmpty(filter.genre)
      popularFilterState.isCountrySelected = ArrayUtils.notEmpty(filter.country)
      // A year is selected if either bound is non-zero, e.g. year_from 2010 with year_to 0 gives
      // true; only when both are 0 is it unselected.
      popularFilterState.isYearSelected = filter.year_from != 0 || filter.year_to != 0
      return popularFilterState
    }

    @JvmStatic
    fun createTuneFilters(): FilterItemState {
      val state = FilterItemState()
      // Only the view type and the flag are set; id and all titles stay at their defaults.
      state.viewType = RecyclerViewTypeImpl.PAGES_FILTER_TUNE_ITEM.viewType
      state.isTuneFiltersItem = true
      return state
    }
  }
}
