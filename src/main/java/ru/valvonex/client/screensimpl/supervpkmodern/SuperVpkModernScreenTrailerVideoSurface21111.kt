/*
 * Forwards the TextureView surface lifecycle to the screen as a SuperVpkVideoSurfaceEvent. The
 * event carries the texture when it becomes available and null when it is destroyed. Size changes
 * and frame updates are ignored.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import android.graphics.SurfaceTexture
import android.view.TextureView

import ru.valvonex.client.screensimpl.supervpkmodern.event.SuperVpkVideoSurfaceEvent

@Suppress("RemoveRedundantLambdaWrapper")
class SuperVpkModernScreenTrailerVideoSurface21111(
    private val screen: SuperVpkModernScreen,
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        screen.fireEvent(SuperVpkVideoSurfaceEvent(surface))
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        screen.fireEvent(SuperVpkVideoSurfaceEvent(null))
        // Returning false means the TextureView does not release the SurfaceTexture itself, so it
        // must be released elsewhere.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
