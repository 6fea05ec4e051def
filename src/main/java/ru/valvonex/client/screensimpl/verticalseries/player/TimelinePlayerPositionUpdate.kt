package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerPositionState
import ru.valvonex.utils.DateUtils

internal class TimelinePlayerPositionUpdate(
    private val presenter: VerticalSeriesPlayerScreenPresenter,
    private val currentIndex: Int,
    private val zeroPlayingMs: Boolean,
    private val toStart: Boolean,
) {

    operator fun invoke(scope: VerticalSeriesPlayerScreenPresenter.PlayerScope) {
        val contents = presenter.dataInteractor.contents
        val content = (contents.getOrNull(currentIndex) as VerticalSeriesResponseItem?)
        // Prefer the duration from content metadata, fall back to the player's duration
        val durationSec = content?.content_meta?.content_duration
            ?.takeIf { it > 0 }
            ?: (scope.player.durationMs / 1000).toInt()
        // A language change below overrides this with the saved position, so zeroPlayingMs alone
        // does not force zero.
        val positionMs = if (zeroPlayingMs) 0L else scope.player.playerPosition
        val positionSec = if (presenter.isLanguageChanged) {
            presenter.savedLastPositionSec.toInt()
        } else {
            (positionMs / 1000).toInt()
        }
        val positionTextSec = DateUtils.formatTime(positionSec)
        val durationTextSec = DateUtils.formatTime(durationSec)
        // Seconds truncate: 95 400 ms gives 95 s; with a 190 s duration the progress is 0.5.
        // toStart zeroes only the current position (ms), not the text or progress.
        presenter.fireState(
            VerticalSeriesPlayerPositionState(
                positionTextSec,
                durationTextSec,
                positionSec.toFloat() / durationSec,
                currentIndex,
                playerCurrentPosition = if (toStart.not()) positionSec * 1000 else 0,
                playerOverallDuration = durationSec * 1000,
            ),
            VerticalSeriesPlayerPositionState::class.java)
    }
}
