/*
 * Passes a toolbar back click straight to the presenter's navigation interactor, which decides the
 * navigation.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

class ToolBarBackNavigationHandler(private val presenter: CatalogFilterScreenPresenter) {

    suspend operator fun invoke(event: ToolBarBackClickEvent) {
        presenter.mNavigationInteractor.doBusinessLogic(event)
    }
}
