/*
 * When player errors can be processed, replays the current flow video and reports the end-screen
 * other button with true; otherwise the event is ignored.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RepeatVideoEvent

internal class RepeatVideoHandler(
    private val playerController: InfinityPlayerController
) : suspend (RepeatVideoEvent) -> Unit {

    override suspend fun invoke(event: RepeatVideoEvent) {
        if (playerController.playerErrorsCanBeProcessed) {
            playerController.flowPlayerController.repeatFlowVideo()
            playerController.flowRocketInteractor.endScreenOtherButton( true )
        }
    }
}
