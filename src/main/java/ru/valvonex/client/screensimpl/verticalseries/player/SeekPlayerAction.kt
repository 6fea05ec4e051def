/*
 * Seeks the player to a millisecond position: reports the timeline jump, marks statistics as a
 * seek, moves the player, then refreshes the timeline and timer.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope
import ru.valvonex.player.model.PlaybackEvent

internal class SeekPlayerAction(private val presenter: VerticalSeriesPlayerScreenPresenter, private val position: Long) :
    suspend (PlayerScope) -> Unit {
    override suspend fun invoke(playerScope: PlayerScope) {
        // Read before seeking so the reported jump starts from the position being left.
        val currentTime = playerScope.currentPositionSec
        presenter.run {
            // position is in milliseconds, so 90500 is reported as 90 by integer division.
            rocketInteractor.playerTimelineChange(currentTime, position / 1000, true)
            embeddedPlayerStatisticsController.playbackContext = PlaybackEvent.PlaybackContext.SEEK
            playerScope.player.seekTo(position)
            updateTimelinePlayerPosition(false)
            updateTimer()
        }
        playerScope.sendContentTime()
    }
}
