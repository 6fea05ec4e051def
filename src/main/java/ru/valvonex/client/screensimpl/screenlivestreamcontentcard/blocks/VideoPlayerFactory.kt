/*
 * Builds the video surface view for the stream and announces it to the screen through a
 * StreamSurfaceEvent before returning it. The factory has the (Context) -> View shape, so each
 * call creates and reports a new PlayerView.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.StreamSurfaceEvent
import ru.valvonex.utils.ViewUtils

internal class VideoPlayerFactory(
    private val fireEvent: (event: ScreenEvent) -> Unit,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val videoPlayerView = PlayerView(context).apply {
            // The view fills its parent and centers within it.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER,
            )
            // FIT scales the video to fit inside the bounds while keeping its aspect ratio, which
            // can leave empty bars.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            // Built-in player controls stay hidden.
            useController = false
            // The player's own subtitle view is removed from the layout.
            ViewUtils.removeView(this.getSubtitleView())
        }
        // The event is fired before the view is returned, so whoever handles it gets the exact
        // view instance that will be placed on screen.
        fireEvent(StreamSurfaceEvent(videoPlayerView))
        return videoPlayerView
    }
}
