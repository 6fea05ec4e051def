/*
 * Starts a circular reveal on a view the first time its layout changes, growing from the fixed
 * point (cx, cy) to a radius sized from the view's visible rectangle. The listener removes itself
 * before anything else, so it runs only once, and a detached view gets no animator at all.
 */
package ru.valvonex.utils

import android.animation.Animator
import android.graphics.Rect
import android.view.View
import android.view.ViewAnimationUtils

class CircleRevealLayoutChangeListener(
    private val cx: Int,
    private val cy: Int,
    private val duration: Long
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        var animator: Animator? = null
        if (v.isAttachedToWindow) {
            val rect = Rect().apply { v.getGlobalVisibleRect(this) }
            val width = rect.width()
            val height = rect.height()
            val maxSize = maxOf(width, height)
            // The radius is the larger side plus the larger distance from the centre to the far
            // edges: for a 400x300 rectangle with cx=100 and cy=50 it is 400 + max(300, 250) =
            // 700.
            val finalRadius = maxSize + maxOf(width - cx, height - cy)
            animator = ViewAnimationUtils.createCircularReveal(
                v,
                cx,
                cy,
                0f,
                finalRadius.toFloat()
            ).apply { duration = this@CircleRevealLayoutChangeListener.duration }
        }
        animator?.start()
    }
}
