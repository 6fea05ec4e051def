/*
 * Animates a view's height between zero and a given measured height by rewriting its layout params
 * on each frame and requesting layout; when collapsing, the view is hidden on the final frame.
 */
package ru.valvonex.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class CollapseExpandAnimation(
    private val expand: Boolean,
    private val view: View,
    private val layoutParams: ViewGroup.LayoutParams,
    private val measuredHeight: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        if (interpolatedTime == 1f && !expand) {
            ViewUtils.setViewVisible(view, false)
        }
        // For example, with measuredHeight 200 at time 0.25 the height is 50 when expanding and
        // 150 when collapsing.
        layoutParams.height = if (expand) {
            (measuredHeight * interpolatedTime).toInt()
        } else {
            (measuredHeight * (1 - interpolatedTime)).toInt()
        }
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
