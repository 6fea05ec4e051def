/*
 * Syncs the embedded player with the interactor's current state. In PAUSED it stops the
 * keep-screen controller and pauses the player, and any other state starts the player.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState

internal fun ChangePlayPauseStateLambda(interactor: TrailerBlockInteractor): () -> Unit = {
    val isPaused = interactor.mCurrentPlayerState == TrailerPlayerState.State.PAUSED
    when {
        isPaused -> {
            interactor.mKeepScreenController.stop()
            interactor.mEmbeddedPlayer.pause()
        }
        !isPaused -> {
            interactor.mEmbeddedPlayer.start()
        }
    }
}
