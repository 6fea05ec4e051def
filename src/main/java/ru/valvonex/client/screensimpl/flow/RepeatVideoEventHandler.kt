/*
 * Handles a repeat request from the end screen by having the flow player controller repeat the
 * video, then calling endScreenOtherButton(true).
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RepeatVideoEvent

internal class RepeatVideoEventHandler(
    private val presenter: FlowScreenPresenter,
) {

    suspend operator fun invoke(event: RepeatVideoEvent) {
        presenter.flowPlayerController.repeatFlowVideo()
        presenter.mRocketInteractor.endScreenOtherButton(true)
    }

}
