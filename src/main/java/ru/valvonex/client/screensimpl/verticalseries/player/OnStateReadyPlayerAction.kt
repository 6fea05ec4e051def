/*
 * When the player reports it is ready, sends a content-started event through the presenter's
 * rocket interactor, with the current position attached.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope
import ru.valvonex.rocket.RocketUIElement

internal class OnStateReadyPlayerAction(private val presenter: VerticalSeriesPlayerScreenPresenter) :
    suspend (PlayerScope) -> Unit {
    override suspend fun invoke(playerScope: PlayerScope) {
        val currentTime = playerScope.currentPositionSec
        presenter.run {
            // getAndSet(true) returns the old flag, so only the first call that finds it false
            // sends the event and later ready states skip it.
            if (!rocketInteractor.sentContentStarted.getAndSet(true)) {
                // The details are extended with the current position in seconds, tagged
                // initial_position_sec.
                rocketInteractor.rocket.playerContentStarted(
                    rocketInteractor.getPlayerSection(),
                    RocketUIElement.EMPTY,
                    rocketInteractor.getRocketDetails()
                        .apply { put(currentTime, "initial_position_sec") }
                )
            }
        }
    }
}
