/*
 * When a fade-out ends, sets the new text, resets scale to 1, clears the view's animator listener
 * and fades the view back in over half the duration, for example 150 ms from 300.
 */
package ru.valvonex.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

class TextChangeFadeOutEndListener(
    private val view: TextView,
    private val text: CharSequence,
    private val duration: Long,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.setText(text)
        view.scaleX = 1.0f
        view.scaleY = 1.0f
        view.animate().setListener(null)
        ViewUtils.fadeIn(view, duration / 2, null, 0L)
    }
}
