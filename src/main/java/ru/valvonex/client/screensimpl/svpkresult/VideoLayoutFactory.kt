/*
 * Builds the video view. A zoom-mode frame layout, which fills its bounds by cropping, wraps a
 * texture view. That view's listener reports its surface to the screen, guarded by the shared sent
 * flag.
 */
package ru.valvonex.client.screensimpl.svpkresult

import android.content.Context
import android.view.TextureView
import androidx.compose.runtime.MutableState
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout

@OptIn(UnstableApi::class)
internal class VideoLayoutFactory(
    private val hasSentSurface: MutableState<Boolean>,
    private val screen: SvpkResultScreen,
) : Function1<Context, AspectRatioFrameLayout> {
    override fun invoke(context: Context): AspectRatioFrameLayout =
        AspectRatioFrameLayout(context).apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            addView(TextureView(context).apply {
                surfaceTextureListener = VideoSurfaceTextureListener(hasSentSurface, screen)
            })
        }
}
