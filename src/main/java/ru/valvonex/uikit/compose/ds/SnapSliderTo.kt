/*
 * Sets the slider width to newWidth at once, with no animation. This cancels any animation running
 * on the same Animatable.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun snapSliderTo(
    sliderWidthPx: Animatable<Float, AnimationVector1D>,
    newWidth: Float
) {
    sliderWidthPx.snapTo(newWidth)
}
