/*
 * Reports a back action for the flow player through the rocket interactor. The item is labelled
 * with the compilation title of the video at the presenter's current index, and the player's
 * position in seconds is added to the details.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.rocket.RocketUiFactory

internal class GoToMainVerticalsPagePlayerHandler(
    private val presenter: VerticalSeriesPlayerScreenPresenter,
) : suspend (PlayerScope) -> Unit {
    override suspend fun invoke(scope: PlayerScope) {
        // getOrNull yields null when currentIndex is out of range; for example, index 5 with 3
        // contents gives a null video, so the title passed below is null.
        val video: VerticalSeriesResponseItem? =
            presenter.dataInteractor.contents.getOrNull(presenter.currentIndex) as VerticalSeriesResponseItem?
        val time: Long = scope.currentPositionSec
        val rocketInteractor = presenter.rocketInteractor
        val element = RocketUiFactory.createFlowPlayerItem(
            rocketInteractor.currentPosition,
            rocketInteractor.contentId,
            rocketInteractor.compilationId,
            "shot_player",
            null,
            video?.content_info?.compilation?.title
        )
        val rocketDetails = rocketInteractor.getRocketDetails()
        // The seconds value is added with the "position" label before back is called, so the back
        // event carries it.
        rocketDetails.put(time, "position")
        rocketInteractor.rocket.back(element, rocketDetails)
    }
}
