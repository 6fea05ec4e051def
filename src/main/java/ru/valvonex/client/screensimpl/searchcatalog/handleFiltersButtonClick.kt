/*
 * Passes a filters-button click unchanged to the search catalog navigation interactor's business
 * logic.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.event.FiltersButtonClickEvent

fun LiveSearchCatalogPresenter.handleFiltersButtonClick(event: FiltersButtonClickEvent) {
    mSearchCatalogNavigationInteractor.doBusinessLogic(event)
}
