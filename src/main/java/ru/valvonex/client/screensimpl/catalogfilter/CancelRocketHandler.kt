/*
 * On a toolbar back click, tells the presenter's rocket interactor to send a cancel event.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

class CancelRocketHandler(private val presenter: CatalogFilterScreenPresenter) {

    suspend operator fun invoke(event: ToolBarBackClickEvent) {
        presenter.mRocketInteractor.sendCancelRocketEvent()
    }
}
