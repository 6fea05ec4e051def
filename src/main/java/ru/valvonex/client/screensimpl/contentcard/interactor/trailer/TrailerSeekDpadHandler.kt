/*
 * Routes a d-pad seek event to the embedded player, which steps forward or back according to the
 * event's flag. The call runs through the interactor's runOnUiThread.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.client.screensimpl.contentcard.event.TrailerSeekDpadEvent

class TrailerSeekDpadHandler(
    private val interactor: TrailerBlockInteractor,
) {

    suspend operator fun invoke(newBlockState: TrailerSeekDpadEvent) {
        interactor.runOnUiThread {
            interactor.mEmbeddedPlayer.seek(newBlockState.forward)
        }
    }
}
