/*
 * Keeps the video surface, watermark and subtitles sized to the player each time the observed view
 * is laid out again.
 */
package ru.valvonex.client.player

import ru.valvonex.client.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class OldPlayerFragmentLayoutChangeListener(
    private val fragment: OldPlayerFragment,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // A square or wider root counts as landscape and fills the whole root; otherwise the
        // view's own bounds are used. For example, root 1080x1920 with bounds 0..1080 by 0..608
        // gives a 1080x608 frame.
        val isLandscape = view.rootView.width >= view.rootView.height
        val layoutParams: ViewGroup.LayoutParams = fragment.mSurfaceFrame.layoutParams
        layoutParams.width = (if (isLandscape) view.rootView.width else right - left)
        layoutParams.height = (if (isLandscape) view.rootView.height else bottom - top)
        fragment.mSurfaceFrame.layoutParams = layoutParams
        // The watermark is resized to exactly the frame size just assigned.
        fragment.mWatermarkImage.resizeWatermark(layoutParams.width, layoutParams.height)
        fragment.mWatermarkImage.requestLayout()
        val timedTextLayoutParams = fragment.mPlayerTimedText.layoutParams as FrameLayout.LayoutParams
        timedTextLayoutParams.bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen.player_timed_text_margin)
        fragment.mPlayerTimedText.layoutParams = timedTextLayoutParams
    }
}
