/*
 * Runs one fixed player task on the controller, chosen by the classId given at construction, so a
 * single Runnable type can be posted for several tasks.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.player.model.PlaybackEvent

class InfinityPlayerControllerRunnable(private val playerController: InfinityPlayerController,
                                       private val classId: Int) : Runnable {

    override fun run() {
        // 0 starts playback, 1 retries the last request, and 2 records that links were not
        // received and sets the playback context to START. Any other value tears playback down.
        when (classId) {
            0 -> {
                playerController.embeddedPlayer.play()
            }
            1 -> {
                playerController.embeddedPlayer.retryLast()
            }
            2 -> {
                playerController.embeddedPlayerStatisticsController.notifyLinksReceived(false)
                playerController.embeddedPlayerStatisticsController.mPlaybackContext = PlaybackEvent.PlaybackContext.START
            }
            else -> {
                playerController.embeddedPlayerStatisticsController.onPlaybackInfo()
                playerController.embeddedPlayer.stop(false)
                playerController.embeddedPlayer.reset()
                playerController.cachedEmbeddedPlayerModel = null
            }
        }
    }
}
