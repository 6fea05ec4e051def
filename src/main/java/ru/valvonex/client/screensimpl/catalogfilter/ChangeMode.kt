/*
 * Maps the event's block position to a filter type, then sets the filter model's mode for that
 * type.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ChangeModeEvent

internal suspend fun CatalogFilterScreenPresenter.changeMode(
    event: ChangeModeEvent
) {
    val filterType = CatalogFiltersStateFactory.getFilterTypeForBlockPosition(event.blockPosition)
    mFilterModel.changeMode(event.mode, filterType)
}
