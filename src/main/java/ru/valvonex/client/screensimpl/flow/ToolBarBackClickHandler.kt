/*
 * Forwards a toolbar back click straight to the presenter's flow navigation interactor, with no
 * other handling.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ToolBarBackClickHandler(
    private val presenter: FlowScreenPresenter,
) {
    fun handle(
        event: ToolBarBackClickEvent,
    ) {
        presenter.mFlowNavigationInteractor.doBusinessLogic(event)
    }
}
