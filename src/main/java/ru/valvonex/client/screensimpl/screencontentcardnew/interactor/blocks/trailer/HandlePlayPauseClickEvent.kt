/*
 * Toggles the embedded trailer between playing and paused on a play/pause click, based on the
 * interactor's current player state. It first records the flag in the cached player model, then
 * resumes or pauses the player, flips the state field and fires both the player state and a
 * play/pause state.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState

internal fun TrailerBlockInteractor.onPlayPauseClickEventAction() {
    with(receiver = this) {
        // True means the trailer is paused now, so this click resumes it.
        val wasPausedByUser: Boolean = (currentPlayerState === TrailerPlayerState.State.PAUSED)

        fun updateState() {
            // With nothing cached the return leaves only this local function and the cache stays
            // null.
            cachedEmbeddedPlayerModel = (cachedEmbeddedPlayerModel ?: return).copy(
                wasPausedByUser = wasPausedByUser,
            )
        }
        updateState()

        if (wasPausedByUser) {
            val cachedState: EmbeddedPlayerModel? = cachedEmbeddedPlayerModel

            // When the player has lost its model, the cached one is restored with isStart false
            // instead of calling play.
            if (embeddedPlayer.isPlayerModelEmpty && cachedState != null) {
                embeddedPlayer.setPlayerModel(
                    last = cachedState,
                    isStart = false,
                )
            } else {
                embeddedPlayer.play()
            }
        } else {
            embeddedPlayer.pause()
        }

        if (wasPausedByUser) {
            currentPlayerState = TrailerPlayerState.State.PLAYING
        } else {
            currentPlayerState = TrailerPlayerState.State.PAUSED
        }

        firePlayerState()

        val state = PlayPauseState()
        // wasPausedByUser is set to true on every click; isPlaying is true only when this click
        // resumed playback.
        state.wasPausedByUser = true
        state.isPlaying = wasPausedByUser
        fireState(state = state)
    }
}
