/*
 * Forwards a toolbar back click unchanged to the navigation interactor's business logic.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal suspend fun GenresScreenPresenter.handleToolBarBackClick(event: ToolBarBackClickEvent) {
    this@handleToolBarBackClick.mNavigationInteractor.doBusinessLogic(event)
}
