/*
 * Handles a toolbar back click by giving the event to the navigator interactor.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

private suspend fun WatchLaterScreenPresenter.handleToolBarBackClick(event: ToolBarBackClickEvent) {
    navigatorInteractor.doBusinessLogic(event)
}
