/*
 * Handles a fast forward or rewind tap. It logs a seek click, computes a clamped target in
 * seconds, and reports it as a timeline change. It then tags statistics as SEEK, seeks the player
 * in the chosen direction, and refreshes the timeline, the timer and the content time.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.rocket.RocketUiFactory

class PerformFastSeekAction(
    private val presenter: VerticalSeriesPlayerScreenPresenter,
    private val isFastForward: Boolean,
) {
    suspend operator fun invoke(scope: VerticalSeriesPlayerScreenPresenter.PlayerScope) {
        val rocketInteractor = presenter.rocketInteractor
        rocketInteractor.rocket.click(
            RocketUiFactory.pipMode(rocketInteractor.contentId, rocketInteractor.compilationId, "seek"),
            rocketInteractor.getRocketDetails(),
            rocketInteractor.getPage(),
            rocketInteractor.getPlayerSection(),
        )
        val currentPositionSec = scope.currentPositionSec
        val direction = if (isFastForward) 1 else -1
        // seek step is 10 seconds
        val targetSec = currentPositionSec + direction * 10000L / 1000
        val currentContentDuration =
            presenter.dataInteractor.contents.getOrNull(presenter.currentIndex)?.content_meta?.content_duration
        // A positive duration from the content metadata wins; otherwise the player's duration in
        // milliseconds is cut to whole seconds.
        val maxDuration: Long = when {
            currentContentDuration != null && currentContentDuration > 0 -> currentContentDuration.toLong()
            else -> scope.player.durationMs / 1000
        }
        // With no known duration the target has no upper cap; at 95 s in a 100 s episode, forward
        // gives 105, capped to 100.
        val safeTargetSec = when {
            targetSec < 0          -> 0L
            maxDuration <= 0       -> targetSec
            targetSec <= maxDuration -> targetSec
            else                   -> maxDuration
        }
        presenter.rocketInteractor.playerTimelineChange(currentPositionSec, safeTargetSec, false)
        presenter.embeddedPlayerStatisticsController.playbackContext = PlaybackEvent.PlaybackContext.SEEK
        // The player is given only the direction; the clamped target goes only to the timeline
        // report above.
        scope.player.seek(isFastForward)
        presenter.updateTimelinePlayerPosition(false)
        presenter.updateTimer()
        scope.sendContentTime()
    }

}
