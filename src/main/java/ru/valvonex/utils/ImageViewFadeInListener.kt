/*
 * Swaps the Z values of two image views when the incoming animation starts, and detaches from that
 * animation when it ends.
 */
package ru.valvonex.utils

import android.view.animation.Animation
import android.widget.ImageView
import androidx.core.view.ViewCompat

class ImageViewFadeInListener(
    private val secondTop: Boolean,
    private val firstView: ImageView,
    private val secondView: ImageView,
    private val animIn: Animation
): Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        // Clearing the listener keeps a reused animIn from swapping the Z values again.
        animIn.setAnimationListener(null)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // do nothing
    }

    override fun onAnimationStart(animation: Animation?) {
        // Both branches exchange the two values; secondTop only picks which view's Z is saved
        // first, so Z values 1 and 4 become 4 and 1 either way.
        if (secondTop) {
            val firstZ = ViewCompat.getZ(firstView)
            ViewCompat.setZ(firstView, ViewCompat.getZ(secondView))
            ViewCompat.setZ(secondView, firstZ)
        } else {
            val secondZ = ViewCompat.getZ(secondView)
            ViewCompat.setZ(secondView, ViewCompat.getZ(firstView))
            ViewCompat.setZ(firstView, secondZ)
        }
    }
}
