/*
 * Updates the checked flags of the clicked filter, found by the event's block and item positions.
 * Years and rating filters act as single choice: checking an item first unchecks all its siblings.
 * Other types flip independently.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent
import ru.valvonex.models.filter.FilterType

internal suspend fun CatalogFilterScreenPresenter.toggleFilterOnClick(
    event: FilterClickEvent
) {
    val type = CatalogFiltersStateFactory.getFilterTypeForBlockPosition(event.blockPosition)
    val filterModel = mFilterModel
    val position = event.position
    val filters = filterModel.getFilters(type)

    if (FilterType.YEARS == type) {
        val yearsFilters = filterModel.yearsFilters
        // Reading index 0 needs a non-empty years list.
        val anyFilter = yearsFilters[0]

        // In this case a click never unchecks. All years entries are cleared and the clicked one
        // is set, even if it was already checked.
        if (anyFilter.type == FilterType.YEARS && anyFilter.intValue == 0) {
            for (yearsFilter in yearsFilters) {
                yearsFilter.checked = false
            }
            filters[position].checked = true
        } else {
            val filter = filters[position]
            // Otherwise a checked year can be unchecked, which leaves no year selected.
            if (filter.checked) {
                filter.checked = false
            } else {
                for (yearsFilter in yearsFilters) {
                    yearsFilter.checked = false
                }
                filters[position].checked = true
            }
        }
    } else if (FilterType.RATING == type) {
        val filter = filters[position]
        if (filter.checked) {
            filter.checked = false
        } else {
            val ratingFilters = filterModel.ratingFilters
            for (ratingFilter in ratingFilters) {
                ratingFilter.checked = false
            }
            filters[position].checked = true
        }
    } else {
        val filter = filters[position]
        filter.checked = !filter.checked
    }
}
