/*
 * Animator listener that queues a focus request on the end-screen layout when an animation starts;
 * the other callbacks do nothing.
 */
package ru.valvonex.client.player.endscreen

import android.animation.Animator
import android.view.ViewGroup

/**
 * Слушатель анимации для корневого контейнера,
 * назначает на него фокус при старте анимации
 */
internal class FocusOnAnimationStart(base: EndScreenControllerBase) : Animator.AnimatorListener {

   private val base: EndScreenControllerBase

   init {
        this.base = base
    }

    override fun onAnimationStart(animation: Animator) {
        val layout: ViewGroup? = base.mLayout
        if (layout != null) {
            // Posting defers the focus request until the layout's message queue runs it, after
            // this start callback has returned.
            layout.post(
                EndScreenControllerTask(base, 0)
            )
        }
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
