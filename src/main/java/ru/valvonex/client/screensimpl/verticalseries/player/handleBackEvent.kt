/*
 * Handles a back event: navigation logic runs first, then rocketInteractor sends the back rocket
 * event.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.arch.event.BackEvent

internal suspend fun VerticalSeriesPlayerScreenPresenter.handleBackEvent(event: BackEvent) {
    navigationInteractor.doBusinessLogic(event)
    rocketInteractor.sendBackRocketEvent()
}
