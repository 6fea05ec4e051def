/*
 * On a back event, stores true as the screen result under FILTERS_CLOSED.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.constants.ScreenResultKeys

internal suspend fun CatalogFilterScreenPresenter.sendFiltersClosedResult(
    backEvent: BackEvent
) {
    setResult(ScreenResultKeys.FILTERS_CLOSED, true)
}
