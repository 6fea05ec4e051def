/*
 * Despite the class name, applies the playback speed carried in the selection result and reports
 * it to the statistics controller, both only when it differs from the player's current speed.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope
import ru.valvonex.client.screensimpl.verticalseries.player.settings.VerticalSeriesPlayerLanguageScreenPresenter

/**
 * Когда был выбрана скорость. Ставим скорость плеера.
 */
internal class SelectedLanguageAction(
    private val selectedLanguageResult: VerticalSeriesPlayerLanguageScreenPresenter.VerticalSeriesLanguageSelectResult,
    private val presenter: VerticalSeriesPlayerScreenPresenter,
) : suspend (PlayerScope) -> Unit {
    override suspend fun invoke(playerScope: PlayerScope) {
        val playerSpeed = selectedLanguageResult.playerSpeed
        val speedValue = playerSpeed.speedValue

        // Choosing 1.5 while already at 1.5 skips both the set and the speed-change report, so no
        // duplicate report is sent.
        if (speedValue != playerScope.player.currentSpeed) {
            playerScope.player.setPlaybackSpeed(playerSpeed.speedValue)
            presenter.embeddedPlayerStatisticsController.sendSpeedChange(speedValue)
        }
    }
}
