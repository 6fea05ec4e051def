/*
 * On a filter click, requests fresh data without reading the click's positions.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent

internal suspend fun CatalogFilterScreenPresenter.requestUpdateOnFilterClick(
    event: FilterClickEvent
) {
    requestUpdateData()
}
