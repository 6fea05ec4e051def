/*
 * When a fade-out finishes, puts new text into two text views, resets the container's scale to 1,
 * detaches the listener from the container's animator and fades the container back in.
 */
package ru.valvonex.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

class ContainerTextChangeFadeOutEndListener(
    private val firstView: TextView,
    private val firstText: CharSequence,
    private val secondView: TextView,
    private val secondText: CharSequence,
    private val container: View,
    private val duration: Long,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        firstView.text = firstText
        secondView.text = secondText
        container.scaleX = 1.0f
        container.scaleY = 1.0f
        // The view's property animator keeps its listener, so clearing it stops this callback from
        // firing on later animations of the container.
        container.animate().setListener(null)
        ViewUtils.fadeIn(container, duration / 2, null, 0L)
    }
}
