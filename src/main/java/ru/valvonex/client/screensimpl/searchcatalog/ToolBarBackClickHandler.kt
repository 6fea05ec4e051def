package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ToolBarBackClickHandler(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (ToolBarBackClickEvent) -> Unit {
    /**
     * Only reports the back click; the event's contents are never read.
     */
    override suspend fun invoke(event: ToolBarBackClickEvent) {
        presenter.mRocketInteractor.sendBackRocketEvent()
    }
}
