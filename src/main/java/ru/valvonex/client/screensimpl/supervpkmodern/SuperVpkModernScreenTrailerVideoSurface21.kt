/*
 * Builds the view that hosts the trailer. The view is an AspectRatioFrameLayout holding one
 * TextureView, whose listener reports surface changes to the screen.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import android.content.Context
import android.view.TextureView

import androidx.media3.ui.AspectRatioFrameLayout

@Suppress("ObjectLiteralToLambda")
internal class SuperVpkModernScreenTrailerVideoSurface21(
    private val screen: SuperVpkModernScreen,
) : (Context) -> AspectRatioFrameLayout {
    override fun invoke(context: Context): AspectRatioFrameLayout {
        val frameLayout = AspectRatioFrameLayout(context)
        // Zoom mode fills the frame by cropping the video instead of letterboxing it.
        frameLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        frameLayout.addView(TextureView(context).apply<TextureView> {
            // Each built view gets its own listener, and every listener is bound to the same
            // screen.
            surfaceTextureListener = SuperVpkModernScreenTrailerVideoSurface21111(screen)
        })
        return frameLayout
    }
}
