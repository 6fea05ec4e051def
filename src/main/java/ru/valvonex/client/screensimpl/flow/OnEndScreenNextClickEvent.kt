/*
 * Forwards an end-screen next click to the rocket interactor's other-button report, passing false.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.screensimpl.flow.event.EndScreenNextClickEvent

internal suspend fun FlowScreenPresenter.onEndScreenNextClickEvent(
    event: EndScreenNextClickEvent,
) {
    mRocketInteractor.endScreenOtherButton(false)
}
