/*
 * Passes the toolbar back-click event unchanged to the navigator interactor.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ToolBarBackClickEventHandler (
    private val presenter: CollectionScreenPresenter,
) {
    suspend operator fun invoke(event: ToolBarBackClickEvent) {
        presenter.mNavigatorInteractor.doBusinessLogic(event)
    }
}
