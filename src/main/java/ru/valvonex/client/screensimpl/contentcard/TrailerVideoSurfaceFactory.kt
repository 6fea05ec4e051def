/*
 * Builds the Android view for trailer video: a zooming AspectRatioFrameLayout holding a single
 * TextureView. The texture listener sends the surface to the screen as a VideoSurfaceEvent when it
 * becomes available, and sends a null surface when it is destroyed. Key events on the frame go to
 * the given D-pad listener.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.TextureView
import androidx.media3.ui.AspectRatioFrameLayout
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.contentcard.event.VideoSurfaceEvent
import ru.valvonex.uikit.compose.DPadKeyListener

/**
 * Фабрика вида для поверхности видео трейлера: `TextureView` внутри
 * `AspectRatioFrameLayout`; о появлении и уничтожении поверхности сообщает экрану.
 */
private class TrailerVideoSurfaceFactory(
    private val onKeyListener: ru.valvonex.uikit.compose.DPadKeyListener,
    private val screen: ScreenLocals,
) : Function1<android.content.Context, AspectRatioFrameLayout> {
    override fun invoke(context: android.content.Context): AspectRatioFrameLayout {
        val aspectRatioFrameLayout = AspectRatioFrameLayout(context).apply {
            // In zoom mode the frame is filled at the set aspect ratio and the overflow is
            // cropped, not letterboxed.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
        val surfaceView = TextureView(context).apply {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    screen.event(VideoSurfaceEvent(surface))
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) = Unit

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    screen.event(VideoSurfaceEvent(null))
                    // Returning false tells TextureView not to release the SurfaceTexture itself,
                    // so releasing it falls to the receiver.
                    return false
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
            }
        }
        aspectRatioFrameLayout.addView(surfaceView)
        // The key listener is set on the frame, not on the TextureView, so it receives keys
        // dispatched to the frame.
        aspectRatioFrameLayout.setOnKeyListener(onKeyListener)
        return aspectRatioFrameLayout
    }
}
