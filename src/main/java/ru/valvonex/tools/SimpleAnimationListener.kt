package ru.valvonex.tools

import android.view.animation.Animation

/**
 * An animation listener with empty bodies, for callers that follow one callback only.
 */
open class SimpleAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
