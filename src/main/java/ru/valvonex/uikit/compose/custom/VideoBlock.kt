/*
 * Hosts a TextureView inside a media3 AspectRatioFrameLayout and passes its SurfaceTexture to the
 * caller through onSurface: the texture when it becomes available and null when it is destroyed.
 * The layout and listener are built once in the factory, while update reapplies aspectRatio to the
 * existing layout.
 */
package ru.valvonex.uikit.compose.custom

import android.graphics.SurfaceTexture
import android.view.TextureView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout

@Composable
fun VideoBlock(onSurface: (SurfaceTexture?) -> Unit, aspectRatio: Float, modifier: Modifier) {
    AndroidView(
        factory = { ctx ->
            AspectRatioFrameLayout(ctx).apply {
                // ZOOM keeps the aspect ratio and fills the frame, cropping whatever overflows.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                val view = TextureView(ctx)
                view.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(
                        texture: SurfaceTexture,
                        width: Int,
                        height: Int,
                    ) {
                        onSurface.invoke(texture)
                    }

                    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                        onSurface.invoke(null)
                        // Returning false tells TextureView not to release the texture itself,
                        // which leaves its release to whoever holds it.
                        return false
                    }

                    // Size changes and frame updates need no handling here.
                    override fun onSurfaceTextureSizeChanged(
                        texture: SurfaceTexture,
                        width: Int,
                        height: Int,
                    ) {
                    }

                    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
                    }
                }
                addView(view)
            }
        },
        update = { it.setAspectRatio(aspectRatio) },
        modifier = modifier
    )
}
