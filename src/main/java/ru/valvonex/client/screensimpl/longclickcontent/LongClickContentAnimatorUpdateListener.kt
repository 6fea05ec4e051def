/*
 * Moves a view along one axis on each animation frame: classId 0 sets x, any other value sets y,
 * from the animator's Int value.
 */
package ru.valvonex.client.screensimpl.longclickcontent

import android.animation.ValueAnimator
import android.view.View

internal class LongClickContentAnimatorUpdateListener(val view: View, val classId: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (classId) {
            0 -> {
                // The Int cast holds only for animators built with ValueAnimator.ofInt, as
                // showDropDown does.
                view.x = (valueAnimator.animatedValue as Int).toFloat()
                view.requestLayout()
            }
            else -> {
                view.y = (valueAnimator.animatedValue as Int).toFloat()
                view.requestLayout()
            }
        }
    }
}
