/*
 * When the video ends, reports the content time from the player scope, then, through the
 * presenter, stops the embedded player statistics and sends the finish pixel.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope

internal class OnVideoEndedPlayerAction(private val presenter: VerticalSeriesPlayerScreenPresenter) :
    suspend (PlayerScope) -> Unit {
    override suspend fun invoke(playerScope: PlayerScope) {
        playerScope.sendContentTime()
        presenter.run {
            embeddedPlayerStatisticsController.stop(true)
            verticalSeriesPlayerPixelStatistics.pixelStatistics.sendFinish()
        }
    }
}
