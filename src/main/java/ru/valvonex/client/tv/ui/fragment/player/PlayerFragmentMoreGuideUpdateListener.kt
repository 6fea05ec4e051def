package ru.valvonex.client.tv.ui.fragment.player

import android.animation.ValueAnimator

/**
 * Updates the "more" guideline on each animation frame. mMoreGuide must be non-null for the whole
 * animation.
 */
class PlayerFragmentMoreGuideUpdateListener(private val fragment: PlayerFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue is cast to Float, so the animator must produce floats. The value is the
        // guideline position as a fraction of the parent.
        fragment.mMoreGuide!!.setGuidelinePercent((animation.animatedValue as Float))
    }
}
