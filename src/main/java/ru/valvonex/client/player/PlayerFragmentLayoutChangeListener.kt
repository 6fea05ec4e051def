/*
 * Resizes the player's surface frame, watermark and subtitle view each time the observed view's
 * layout changes. Landscape is assumed when the root view is at least as wide as it is tall, and
 * then the surface takes the root view's size; otherwise it takes the changed view's new bounds.
 * The watermark becomes a square whose side is the smaller scaled dimension, and the subtitle view
 * gets a fixed bottom margin.
 */
package ru.valvonex.client.player

import ru.valvonex.client.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ru.valvonex.client.uikit.WatermarkImageView

class PlayerFragmentLayoutChangeListener(@JvmField val fragment: PlayerFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val width: Int
        val height: Int
        val playerFragment = fragment
        // In landscape the surface fills the whole root view
        val isLandscape = view.rootView.width >= view.rootView.height
        val layoutParams: ViewGroup.LayoutParams = playerFragment.mSurfaceFrame!!.layoutParams
        if (isLandscape) {
            width = view.rootView.width
        } else {
            // In portrait the new bounds are used, e.g. left 0 and right 1080 give a width of
            // 1080.
            width = right - left
        }
        layoutParams.width = width
        if (isLandscape) {
            height = view.rootView.height
        } else {
            height = bottom - top
        }
        layoutParams.height = height
        playerFragment.mSurfaceFrame!!.layoutParams = layoutParams
        val watermarkImageView: WatermarkImageView = playerFragment.mWatermarkImage!!
        val scale = watermarkImageView.mScale
        val scaledWidth = (width * scale).toInt()
        val scaledHeight = (height * scale).toInt()
        // E.g. a 1920x1080 surface with mScale 0.1 gives 192 and 108, so the watermark becomes 108
        // by 108.
        val min = Math.min(scaledWidth, scaledHeight)
        // Skipped when either scaled side is zero or less.
        if (min > 0) {
            // Posted so the new size is applied after this callback rather than during the current
            // layout pass.
            watermarkImageView.post {
                val params = watermarkImageView.layoutParams
                params.height = min
                params.width = min
                watermarkImageView.layoutParams = params
            }
        }
        playerFragment.mWatermarkImage!!.requestLayout()
        val layoutParams2 = playerFragment.mPlayerTimedText!!.layoutParams as FrameLayout.LayoutParams
        layoutParams2.bottomMargin = playerFragment.resources.getDimensionPixelSize(R.dimen.player_seek_view_area_height)
        playerFragment.mPlayerTimedText!!.layoutParams = layoutParams2
    }
}
