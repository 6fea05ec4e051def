/*
 * Stops the player that is serving the current stream, chosen by presenter.currentStreamIsValvoro:
 * the embedded player through stop(true), or the Valvoro controller followed by a
 * TvChannelPlayerAddState(false) update.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.models.screen.state.TvChannelPlayerAddState

internal class StopPlayerLambda(private val presenter: TvChannelScreenPresenter) {
    suspend operator fun invoke() {
        // Only the Valvoro branch fires TvChannelPlayerAddState(false); the embedded player just
        // stops.
        if (!presenter.currentStreamIsValvoro) {
            presenter.embeddedPlayer.stop(true)
        } else {
            presenter.valvoroTvPlayerController.stop()
            presenter.fireState(TvChannelPlayerAddState(false), TvChannelPlayerAddState::class.java)
        }
    }
}
