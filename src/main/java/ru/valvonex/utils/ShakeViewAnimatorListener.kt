/*
 * When a shake animation set ends, puts the view back at zero horizontal offset and strips every
 * listener from the set, this one included, so a reused set starts clean.
 */
package ru.valvonex.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View

class ShakeViewAnimatorListener(
    private val view: View,
    private val animatorSet: AnimatorSet
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.setTranslationX(0f)
        animatorSet.removeAllListeners()
    }
}
