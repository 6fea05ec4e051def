/*
 * Routes a seek event's target position to the embedded player's seekTo. The call runs through the
 * interactor's runOnUiThread.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.client.screensimpl.contentcard.event.TrailerSeekEvent

class TrailerSeekHandler(
    private val interactor: TrailerBlockInteractor,
) {

    suspend operator fun invoke(newBlockState: TrailerSeekEvent) {
        interactor.runOnUiThread { interactor.mEmbeddedPlayer.seekTo(newBlockState.seekTo) }
    }
}
