/*
 * Stops the scope's player, passing false, when the screen is destroyed.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

class OnDestroyAction(private val presenter: VerticalSeriesPlayerScreenPresenter) {
    suspend operator fun invoke(scope: VerticalSeriesPlayerScreenPresenter.PlayerScope) {
        scope.stopPlayer(false)
    }
}
