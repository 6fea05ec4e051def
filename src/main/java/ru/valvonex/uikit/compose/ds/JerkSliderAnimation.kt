/*
 * Plays the jerk. For each repeat, the width animates to start and then deltaPx further, clamped
 * between the minimum and the button width. Finally it settles back at start, and each step takes
 * 150 ms with FastOutSlowIn easing.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

internal suspend fun jerkSliderAnimation(
    repeats: Int,
    sliderWidthPx: Animatable<Float, AnimationVector1D>,
    start: Float,
    minSliderWidthPx: Float,
    buttonWidthPx: MutableState<Float>,
    deltaPx: Float,
) {
    repeat(repeats) {
        // For example, start 40, delta 30 and button 200 give up = 70, while start 190 gives up =
        // 200.
        val up = (start + deltaPx).coerceIn(minSliderWidthPx, buttonWidthPx.value)
        sliderWidthPx.animateTo(start, tween(durationMillis = 150, easing = FastOutSlowInEasing))
        sliderWidthPx.animateTo(up, tween(durationMillis = 150, easing = FastOutSlowInEasing))
    }
    val backTo = start.coerceIn(minSliderWidthPx, buttonWidthPx.value)
    sliderWidthPx.animateTo(backTo, tween(durationMillis = 150, easing = FastOutSlowInEasing))
}
