/*
 * At the end of the first phase, makes the view transparent and animates it back to full opacity
 * and scale 1 over half the duration. The listener is cleared first, so that second phase does not
 * call back here.
 */
package ru.valvonex.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ZoomInOutFadeListener(
    private val view: View,
    private val duration: Long
): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.setAlpha(0f)
        view.animate().setListener(null)
        view.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(duration / 2)
            .start()
    }
}
