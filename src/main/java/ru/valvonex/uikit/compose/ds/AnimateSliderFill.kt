/*
 * Animates the slider width to the full button width and then locks the button, or animates it
 * back to the minimum width. It suspends until the chosen animation ends.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

internal suspend fun animateSliderFill(
    shouldFill: Boolean,
    sliderWidthPx: Animatable<Float, AnimationVector1D>,
    buttonWidthPx: MutableState<Float>,
    isLocked: MutableState<Boolean>,
    minSliderWidthPx: Float,
) {
    if (shouldFill) {
        sliderWidthPx.animateTo(buttonWidthPx.value)
        // If the fill animation is cancelled, animateTo throws, so this line is skipped and the
        // button stays unlocked.
        isLocked.value = true // При завершении заполнения блокируем
    } else {
        sliderWidthPx.animateTo(minSliderWidthPx)
    }
}
