/*
 * Builds a VideoSurfaceView for the given Context, centred and sized to its content, and reports
 * the new view to the screen through a PlayerSurfaceEvent.
 */
package ru.valvonex.client.screensimpl.player

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout.LayoutParams
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.player.model.VideoSurfaceView

internal class VideoPlayerSurfaceFactory(
    private val localScreen: ScreenLocals
) : Function1<Context, VideoSurfaceView> {

    override fun invoke(context: Context): VideoSurfaceView {
        return VideoSurfaceView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            // Sent inside apply, so the screen learns of the view before it is returned to the
            // caller.
            localScreen.event(PlayerSurfaceEvent(surfaceView = this))
        }
    }
}
