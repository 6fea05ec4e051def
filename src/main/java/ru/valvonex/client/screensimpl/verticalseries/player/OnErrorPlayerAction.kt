/*
 * On a player error, saves the current playback position in seconds on the presenter so a later
 * play can seek back to it.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope

internal class OnErrorPlayerAction(private val presenter: VerticalSeriesPlayerScreenPresenter) :
    suspend (PlayerScope) -> Unit {
    override suspend fun invoke(playerScope: PlayerScope) {
        presenter.run { savedLastPositionSec = playerScope.currentPositionSec }
    }
}
