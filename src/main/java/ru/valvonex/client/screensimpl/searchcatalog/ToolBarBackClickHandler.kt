/*
 * Two handlers for the toolbar back click: one sends a back event through the presenter's rocket
 * interactor, and the other passes the event to the search catalog navigation interactor.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ToolBarBackClickHandler(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (ToolBarBackClickEvent) -> Unit {
    override suspend fun invoke(event: ToolBarBackClickEvent) {
        presenter.mRocketInteractor.sendBackRocketEvent()
    }
}

internal class ToolBarBackClickHandler1(private val presenter: LiveSearchCatalogPresenter) {
    suspend operator fun invoke(event: ToolBarBackClickEvent) {
        presenter.mSearchCatalogNavigationInteractor.doBusinessLogic(event)
    }
}
