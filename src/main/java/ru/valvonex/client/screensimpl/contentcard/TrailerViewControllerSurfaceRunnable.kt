/*
 * Fires a VideoSurfaceEvent for the SurfaceTexture captured at construction; the bus is skipped
 * when mBus is null. Id 0 and every other id take the same action, so the id does not change the
 * result.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.graphics.SurfaceTexture
import ru.valvonex.client.screensimpl.contentcard.event.VideoSurfaceEvent

class TrailerViewControllerSurfaceRunnable(private val mvc: TrailerViewController,
                                           private val surface: SurfaceTexture,
                                           private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> {
                // The surface sent is the one passed in. TrailerViewControllerRunnable instead
                // reads the texture from the player when it runs.
                mvc.mBus?.fireEvent(
                        VideoSurfaceEvent(
                                surface
                        )
                )
            }
            else -> {
                mvc.mBus?.fireEvent(
                        VideoSurfaceEvent(
                                surface
                        )
                )
            }
        }
    }
}
