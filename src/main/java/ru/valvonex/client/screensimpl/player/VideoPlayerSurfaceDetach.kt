/*
 * Ignores the given view and sends a PlayerSurfaceEvent with a null surface, clearing the view the
 * factory reported.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.player.model.VideoSurfaceView

internal class VideoPlayerSurfaceDetach(
    private val localScreen: ScreenLocals,
) : Function1<VideoSurfaceView, Unit> {
    override fun invoke(video: VideoSurfaceView) {
        localScreen.event(PlayerSurfaceEvent(surfaceView = null))
    }
}
