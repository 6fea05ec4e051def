/*
 * Forwards a toolbar back click unchanged to the presenter's navigation interactor.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

class ToolBarBackClickHandler(private val presenter: TvChannelScreenPresenter) {
    fun handle(event: ToolBarBackClickEvent) {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
