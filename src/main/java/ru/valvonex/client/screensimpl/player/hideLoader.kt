/*
 * Hides the buffering indicator by firing a buffering state of false to the presenter.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.models.screen.state.player.PlayerBufferingState

internal suspend fun PlayerScreenControllerDelegate.ReadyScope.hideLoader(playing: Boolean) {
    presenter.fireState(PlayerBufferingState(false))
}
