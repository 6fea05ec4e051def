/*
 * True while the controls animation value is above 0f, so even a partial fade counts as visible.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

@Suppress("unused")
private class ControlsVisibleCheck(
    private val controlsAnimation: Animatable<Float, AnimationVector1D>,
) : () -> Boolean {
    override fun invoke(): Boolean =
        controlsAnimation.value > 0f
}
