/*
 * Hands the view from a player view event to the presenter's embedded player, on the presenter's
 * main scope.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.launch

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayerViewEvent

class PlayerViewEventHandler(private val presenter: TvChannelScreenPresenter) {
    fun handle(event: PlayerViewEvent) {
        presenter.mainScope.launch {
            presenter.embeddedPlayer.setPlayerView(event.playerView)
        }
    }
}
