/*
 * When a fade-out ends, hides the view and restores alpha to 1 for its next showing.
 */
package ru.valvonex.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class FadeOutAnimatorListener(
    private val view: View,
    private val animate: ViewPropertyAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ViewUtils.setViewVisible(view, false)
        view.alpha = 1.0f
        // The property animator is shared per view, so detaching stops later animations from
        // hiding it again.
        animate.setListener(null)
    }
}
