/*
 * Makes the view visible as soon as a fade-in starts, so the alpha change shows from its first
 * frame.
 */
package ru.valvonex.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class FadeInAnimatorListener(
    private val view: View
): AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        ViewUtils.setViewVisible(view, true)
    }
}
