package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.constants.ScreenResultKeys

/**
 * On a toolbar back click, records true under the FILTERS_CLOSED result key on the presenter.
 */
class FiltersClosedHandler(private val presenter: CatalogFilterScreenPresenter) {

    suspend operator fun invoke(event: ToolBarBackClickEvent) {
        presenter.setResult(ScreenResultKeys.FILTERS_CLOSED, true)
    }
}
