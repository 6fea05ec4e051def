/*
 * Animator listener that restores the main container's opacity and hides the layout and container
 * when an animation ends.
 */
package ru.valvonex.client.player.endscreen

import android.animation.Animator
import ru.valvonex.utils.ViewUtils

internal class HideOnAnimationEnd(base: EndScreenControllerBase) : Animator.AnimatorListener {

    private val base: EndScreenControllerBase

    init {
        this.base = base
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Alpha goes back to 1 before hiding, so the next show does not begin with a faded
        // container.
        base.mMainContainer!!.setAlpha(1F)
        ViewUtils.setViewVisible(base.mLayout, false)
        ViewUtils.setViewVisible(base.mMainContainer, false)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
