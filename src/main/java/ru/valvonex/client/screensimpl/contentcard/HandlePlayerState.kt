/*
 * Passes a player state's inner state to applyPlayerState, and skips the call when that state is
 * null.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState

internal fun TrailerViewController.handlePlayerState(playerState: TrailerPlayerState) {
    playerState.state?.let(::applyPlayerState)
}
