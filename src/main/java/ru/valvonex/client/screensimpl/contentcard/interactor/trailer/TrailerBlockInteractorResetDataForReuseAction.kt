/*
 * Runs when a trailer view is reused and the player must be released from it.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import kotlin.Unit

internal class TrailerBlockInteractorResetDataForReuseAction(
    private val interactor: TrailerBlockInteractor,
    private val uniqueIdToSave: Int
) : () -> Unit {

    override fun invoke() {
        val savedSeekPositions = interactor.mSavedSeekPositions
        val embeddedPlayer = interactor.mEmbeddedPlayer
        // The position is read before pausing and detaching, so the value stored under this id is
        // where playback stood at that moment.
        savedSeekPositions.put(uniqueIdToSave, embeddedPlayer.currentPlayingMs)
        embeddedPlayer.pause()
        embeddedPlayer.applySurface(null)
    }
}
