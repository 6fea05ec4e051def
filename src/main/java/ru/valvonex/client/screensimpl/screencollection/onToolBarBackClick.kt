/*
 * Hands the toolbar back-click event unchanged to the navigator interactor for handling.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal suspend fun CollectionScreenPresenter.onToolBarBackClick(event: ToolBarBackClickEvent) {
    mNavigatorInteractor.doBusinessLogic(event)
}
