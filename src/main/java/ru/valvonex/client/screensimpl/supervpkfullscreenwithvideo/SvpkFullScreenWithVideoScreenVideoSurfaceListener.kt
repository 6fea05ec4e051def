/*
 * Relays TextureView surface lifetime to the screen as VideoSurfaceEvent: the SurfaceTexture when
 * it becomes available and null when it is destroyed. Size changes and frame updates are ignored.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo

import android.graphics.SurfaceTexture
import android.view.TextureView

class SvpkFullScreenWithVideoScreenVideoSurfaceListener(val screen: SvpkFullScreenWithVideoScreen) : TextureView.SurfaceTextureListener {
    public override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this@SvpkFullScreenWithVideoScreenVideoSurfaceListener.screen.fireEvent(SvpkFullScreenWithVideoScreenEvents.VideoSurfaceEvent(surface))
    }

    public override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    public override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        this@SvpkFullScreenWithVideoScreenVideoSurfaceListener.screen.fireEvent(SvpkFullScreenWithVideoScreenEvents.VideoSurfaceEvent(null))
        // Returning false means TextureView will not release the SurfaceTexture itself, leaving
        // that to whoever holds it.
        return false
    }

    public override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
