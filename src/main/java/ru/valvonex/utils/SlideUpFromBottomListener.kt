/*
 * After a slide-up ends, leaves the animator with zero duration and no listener, so later
 * animations through it are instant unless they set a duration, and do not return here.
 */
package ru.valvonex.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

class SlideUpFromBottomListener(
    private val animate: ViewPropertyAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animate.duration = 0L
        animate.setListener(null)
    }
}
