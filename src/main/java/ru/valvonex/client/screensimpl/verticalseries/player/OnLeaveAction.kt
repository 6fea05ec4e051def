/*
 * On leave, reports content time first, then pauses the player, clears the statistics controller's
 * buffering flag and pauses statistics as well.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

class OnLeaveAction(private val presenter: VerticalSeriesPlayerScreenPresenter) {
    suspend operator fun invoke(scope: VerticalSeriesPlayerScreenPresenter.PlayerScope) {
        scope.sendContentTime()
        scope.player.pause()
        presenter.embeddedPlayerStatisticsController.mIsBuffering = false
        presenter.embeddedPlayerStatisticsController.pause()
    }
}
