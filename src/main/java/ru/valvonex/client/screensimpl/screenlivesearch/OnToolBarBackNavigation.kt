/*
 * Passes the toolbar back click to the search catalog navigation interactor.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

suspend fun LiveSearchScreenPresenter.onToolBarBackNavigation(
    event: ToolBarBackClickEvent
) {
    mSearchCatalogNavigationInteractor.doBusinessLogic(event)
}
