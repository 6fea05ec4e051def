/*
 * Bridges a texture view's surface lifecycle to screen events. The first available surface is sent
 * once, guarded by a shared flag, and destruction sends a null surface. The flag is not cleared on
 * destruction.
 */
package ru.valvonex.client.screensimpl.svpkresult

import android.graphics.SurfaceTexture
import android.view.TextureView
import androidx.compose.runtime.MutableState

class VideoSurfaceTextureListener(
    private val hasSentSurface: MutableState<Boolean>,
    private val screen: SvpkResultScreen,
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        if (!hasSentSurface.value) {
            hasSentSurface.value = true
            screen.fireEvent(SvpkResultScreenEvents.VideoSurfaceEvent(surface))
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        screen.fireEvent(SvpkResultScreenEvents.VideoSurfaceEvent(null))
        // Returning false keeps the texture view from releasing the surface texture itself.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
