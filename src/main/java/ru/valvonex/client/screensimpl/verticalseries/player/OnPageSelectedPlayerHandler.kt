/*
 * Runs through runInMainScopeWithPlayer when a newly selected page needs an overlay: it clears the
 * user-pause flag and stops the player with stop(true).
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope

internal class OnPageSelectedPlayerHandler(
    private val presenter: VerticalSeriesPlayerScreenPresenter,
) : suspend (PlayerScope) -> Unit {
    override suspend fun invoke(scope: PlayerScope) {
        presenter.isPausedByUser = false
        scope.player.stop(true)
    }
}
