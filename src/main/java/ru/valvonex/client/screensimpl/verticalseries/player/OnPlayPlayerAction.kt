/*
 * On play, seeks the player back to the position saved on the presenter and then clears that saved
 * position.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope

internal class OnPlayPlayerAction(private val presenter: VerticalSeriesPlayerScreenPresenter) :
    suspend (PlayerScope) -> Unit {
    override suspend fun invoke(playerScope: PlayerScope) {
        // The saved value is in seconds and seekTo takes milliseconds, so 12 becomes 12000.
        playerScope.player.seekTo(presenter.savedLastPositionSec * 1000L)
        // Reset so the next play does not reuse this position.
        presenter.run { savedLastPositionSec = 0 }
    }
}
