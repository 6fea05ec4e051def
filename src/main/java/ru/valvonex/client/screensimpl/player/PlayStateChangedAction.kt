/*
 * Pushes a PlayerPlayPauseState with the given playing flag and true to the presenter, only when
 * the state changed.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.models.screen.state.player.PlayerPlayPauseState

internal class PlayStateChangedAction(
    private val isPlaying: Boolean,
    private val isChanged: Boolean,
) {

    operator fun PlayerScreenControllerDelegate.ReadyScope.invoke() {
        if (isChanged) {
            presenter.fireState(PlayerPlayPauseState(isPlaying, true))
        }
    }

}
