/*
 * Passes each filters button click event, unchanged, to the presenter's search catalog navigation
 * interactor for its business logic.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.arch.event.FiltersButtonClickEvent

internal class FiltersButtonClickNavigationHandler(
    private val presenter: LiveSearchScreenPresenter,
) {
    suspend fun handle(event: FiltersButtonClickEvent) {
        presenter.mSearchCatalogNavigationInteractor.doBusinessLogic(event)
    }
}
