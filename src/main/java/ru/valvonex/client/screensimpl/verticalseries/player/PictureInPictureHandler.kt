/*
 * Applies a picture-in-picture change to the presenter flag, the rocket interactor flag and the
 * embedded statistics controller. It then reports a start_pip or end_pip click and runs the entry
 * or exit follow-up.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.rocket.RocketUiFactory

internal class PictureInPictureHandler(private val presenter: VerticalSeriesPlayerScreenPresenter) {

    fun handle(event: VerticalSeriesPlayerScreenEvents.PictureInPictureEvent) {
        val inPictureInPictureMode: Boolean = event.isInPip
        presenter.isInPictureInPicture = inPictureInPictureMode

        val rocketInteractor = presenter.rocketInteractor
        rocketInteractor.isPictureInPicture = inPictureInPictureMode
        rocketInteractor.rocket.click(
            RocketUiFactory.pipMode(
                rocketInteractor.contentId,
                rocketInteractor.compilationId,
                if (inPictureInPictureMode) "start_pip" else "end_pip"
            ),
            rocketInteractor.getRocketDetails(),
            rocketInteractor.getPage(),
            rocketInteractor.getPlayerSection()
        )
        // The controller gets the new mode before onPlaybackInfo(true) and start() run.
        presenter.embeddedPlayerStatisticsController.apply {
            isPictureInPicture = inPictureInPictureMode
            onPlaybackInfo(true)
            start()
        }

        // Entering notifies the informer processor; leaving asks the presenter to return to the
        // main vertical page if this is the end.
        if (inPictureInPictureMode) {
            presenter.playerInformerProcessor.onPipEntered()
        } else {
            presenter.returnToMainVerticalPageIfItIsTheEnd()
        }
    }
}
