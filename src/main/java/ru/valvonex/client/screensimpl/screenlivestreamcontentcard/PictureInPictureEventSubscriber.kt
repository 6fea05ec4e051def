/*
 * Reacts to entering or leaving picture-in-picture. It stores the new state on the interactor, its
 * analytics helper and the statistics controller, and sends a start_pip or end_pip click.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.appcore.events.navigation.FullscreenEvent
import ru.valvonex.rocket.RocketUiFactory

internal class PictureInPictureEventSubscriber(
    private val interactor: LiveStreamPlayerInteractor
) : suspend (PictureInPictureEvent) -> Unit {

    override suspend fun invoke(event: PictureInPictureEvent) {
        val isInPictureInPictureMode = event.isInPip
        // A FullscreenEvent carrying the PiP flag is sent only outside fullscreen.
        if (!interactor.isFullScreen) {
            interactor.appStatesGraph.notifyEvent(FullscreenEvent(isInPictureInPictureMode))
        }
        interactor.isInPictureInPicture = isInPictureInPictureMode
        with(interactor.liveStreamPlayerRocketInteractor) {
            isPictureInPicture = isInPictureInPictureMode
            // With no payload set, -1 is sent as the broadcast id.
            rocket.click(
                RocketUiFactory.pipMode(
                    currentPayload?.broadcastId ?: -1,
                    if (isInPictureInPictureMode) "start_pip" else "end_pip",
                    currentPayload?.objectType,
                ),
                createLiveStreamDetails(),
                page,
                playerSection,
            )
        }
        interactor.embeddedPlayerStatisticsController.isPictureInPicture = isInPictureInPictureMode
    }
}
