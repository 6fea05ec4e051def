/*
 * On a toolbar back click, sends a back rocket event through the rocket interactor.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

suspend fun LiveSearchScreenPresenter.onToolBarBackRocket(event: ToolBarBackClickEvent) {
    mRocketInteractor.sendBackRocketEvent()
}
