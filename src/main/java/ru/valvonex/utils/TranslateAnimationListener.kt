/*
 * Makes a view visible while a translate animation runs, then applies the requested visibility
 * constant, such as GONE, when it ends, and detaches from the animation.
 */
package ru.valvonex.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

class TranslateAnimationListener(
    private val translateView: View,
    private val endVisibleState: Int,
    private val animate: TranslateAnimation
) : Animation.AnimationListener {
    override fun onAnimationEnd(
        animation: Animation?
    ) {
        translateView.visibility = endVisibleState
        animate.setAnimationListener(null)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // do nothing
    }

    override fun onAnimationStart(animation: Animation?) {
        translateView.visibility = View.VISIBLE
    }
}
