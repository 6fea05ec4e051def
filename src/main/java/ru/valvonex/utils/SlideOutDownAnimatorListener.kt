/*
 * When a slide-out ends, runs the end callback first, then hides the view, restores the
 * translation and rotation captured before the animation and detaches from the shared animator.
 */
package ru.valvonex.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class SlideOutDownAnimatorListener(
    private val endListener: () -> Unit,
    private val view: View,
    private val startTranslation: Float,
    private val startRotation: Float,
    private val animate: ViewPropertyAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        endListener.invoke()
        ViewUtils.setViewVisible(view, false)
        view.setTranslationY(startTranslation)
        view.setRotation(startRotation)
        animate.setListener(null)
    }
}
