package ru.valvonex.client.tv.ui.fragment.player

import android.animation.ValueAnimator

/**
 * Same frame update as PlayerFragmentMoreGuideUpdateListener. mMoreGuide must stay non-null while
 * the animator runs.
 */
class PlayerFragmentMoreGuideAnimationListener(private val fragment: PlayerFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.mMoreGuide!!.setGuidelinePercent((animation.animatedValue as Float))
    }
}
