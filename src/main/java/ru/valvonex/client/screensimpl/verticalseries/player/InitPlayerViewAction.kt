/*
 * Attaches the presenter's current player view to the scope's player when invoked.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

class InitPlayerViewAction(private val presenter: VerticalSeriesPlayerScreenPresenter) {
    suspend operator fun invoke(scope: VerticalSeriesPlayerScreenPresenter.PlayerScope) {
        scope.player.setPlayerView(presenter.currentPlayerView)
    }
}
