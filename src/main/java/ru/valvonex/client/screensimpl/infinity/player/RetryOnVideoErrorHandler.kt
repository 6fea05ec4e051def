/*
 * Handles a retry after a video error: reports the click, and for player errors caches the last
 * embedded player model and releases the player on the UI thread; it always fires a cleared
 * ErrorState for the current block.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RetryOnVideoErrorEvent
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.utils.ThreadUtils

internal class RetryOnVideoErrorHandler(
    private val playerController: InfinityPlayerController
) : suspend (RetryOnVideoErrorEvent) -> Unit {

    override suspend fun invoke(event: RetryOnVideoErrorEvent) {
        // The flag sent is the inverse of fromPlayer.
        playerController.flowRocketInteractor.flowPlayerErrorRetryClick( !event.fromPlayer )
        if (event.fromPlayer) {
            // Cached before the release is queued.
            playerController.cachedEmbeddedPlayerModel = playerController.embeddedPlayer.last
            ThreadUtils.runOnUiThread {
                playerController.release()
            }
        }
        playerController.presenterContract.fireState(ErrorState().apply {
            isError = false
            index = playerController.currentBlockItemId
        })
    }
}
