/*
 * Starts one jerk animation of the slider. The shared jerkJob holder keeps at most one jerk
 * started from here: the previous jerk is cancelled before the new coroutine is stored.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun jerkSlider(
    enabled: Boolean,
    buttonWidthPx: MutableState<Float>,
    minSliderWidthPx: Float,
    sliderWidthPx: Animatable<Float, AnimationVector1D>,
    jerkJob: MutableState<Job?>,
    scope: CoroutineScope,
    deltaPx: Float,
    repeats: Int,
) {
    if (!enabled) return
    if (buttonWidthPx.value == 0f) return

    // The start width is read before the previous jerk is cancelled, so a jerk cut off mid-way
    // leaves its current width as the new base.
    val start = sliderWidthPx.value
    jerkJob.value?.cancel()
    jerkJob.value = scope.launch {
        jerkSliderAnimation(
            repeats = repeats,
            sliderWidthPx = sliderWidthPx,
            start = start,
            minSliderWidthPx = minSliderWidthPx,
            buttonWidthPx = buttonWidthPx,
            deltaPx = deltaPx,
        )
    }
}
