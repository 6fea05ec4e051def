/*
 * Answers true only when the controls animation value equals exactly 1f, so any partial fade
 * counts as not fully visible.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

@Suppress("unused")
private class ControlsFullyVisibleCheck(
    private val controlsAnimation: Animatable<Float, AnimationVector1D>,
) : () -> Boolean {
    override fun invoke(): Boolean =
        controlsAnimation.value == 1f
}
