/*
 * Adapts a bare SurfaceView, which may be null, to the player's view interface. The holder, the
 * surface and the parent all come from the wrapped view. Only the video gravity is kept as state,
 * and setting it also updates the layout gravity when the view sits in a FrameLayout.
 */
package ru.valvonex.player.model

import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ru.valvonex.player.adapter.VideoGravity

class PlayerRawSurfaceView(val surfaceView: SurfaceView?) : PlayerView {
    private var videoGravity: VideoGravity = VideoGravity.NO_GRAVITY

    /**
     * Registration is a no-op, so listeners passed here get no callbacks.
     */
    override fun addCallBack(listener: PlayerView.PlayerViewListener) {}
    override fun getHolder(): SurfaceHolder? = surfaceView?.holder
    override fun getInnerView(): View? = surfaceView
    override fun isSurfaceView(): Boolean = true
    override fun getParent(): ViewGroup? = surfaceView?.parent as? ViewGroup
    override fun getVideoGravity(): VideoGravity = videoGravity

    override fun setVideoGravity(videoGravity: VideoGravity) {
        this.videoGravity = videoGravity
        // If the params are not FrameLayout params, the gravity is still stored but the layout is
        // left unchanged.
        val layoutParams = surfaceView?.layoutParams as? FrameLayout.LayoutParams
        layoutParams?.let {
            when (videoGravity) {
                VideoGravity.TOP -> it.gravity = Gravity.TOP
                VideoGravity.BOTTOM -> it.gravity = Gravity.BOTTOM
                // NO_GRAVITY and any other value both fall back to centring.
                VideoGravity.NO_GRAVITY -> it.gravity = Gravity.CENTER
                else -> it.gravity = Gravity.CENTER
            }
            // Assigning the params back makes the view request a layout.
            surfaceView?.layoutParams = it
        }
    }

    /**
     * The surface is taken from getHolder, so it is null whenever the view is null.
     */
    override fun getSurface(): Surface? = holder?.surface
}
