/*
 * Hands the surface view to the embedded player before anything else. A null view then pauses
 * playback and stops the keep-screen controller, while a real view resumes playback and starts it.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import ru.valvonex.client.screensimpl.screencontentcardnew.event.VideoPlayerSurfaceEvent

internal suspend fun TrailerBlockInteractor.onVideoPlayerSurfaceEventAction(
    event: VideoPlayerSurfaceEvent,
) {
    with(receiver = this) {
        embeddedPlayer.setPlayerView(event.playerView)

        if (event.playerView == null) {
            embeddedPlayer.pause()
            keepScreenController.stop()
        } else {
            embeddedPlayer.resume()
            keepScreenController.start()
        }
    }
}
