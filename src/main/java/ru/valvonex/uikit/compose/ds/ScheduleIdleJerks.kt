/*
 * The idle sequence that runs inside idleJob. It waits 3 seconds, triggers a jerk, waits 3 more
 * seconds and triggers another, then ends. Cancelling the idle job during a delay stops whatever
 * remains.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal suspend fun scheduleIdleJerks(
    isEnabled: Boolean,
    buttonWidthPx: MutableState<Float>,
    minSliderWidthPx: Float,
    sliderWidthPx: Animatable<Float, AnimationVector1D>,
    jerkJob: MutableState<Job?>,
    scope: CoroutineScope,
    deltaPx: Float,
    repeats: Int,
) {
    delay(3000)
    if (!isEnabled) return
    // The width is read again from shared state after each delay, so a width of 0 at that moment
    // skips the jerk and ends the sequence.
    if (buttonWidthPx.value == 0f) return
    // jerkSlider only launches its own job in scope, so the next delay starts at once, and
    // cancelling idleJob does not stop a jerk already started.
    jerkSlider(
        enabled = isEnabled,
        buttonWidthPx = buttonWidthPx,
        minSliderWidthPx = minSliderWidthPx,
        sliderWidthPx = sliderWidthPx,
        jerkJob = jerkJob,
        scope = scope,
        deltaPx = deltaPx,
        repeats = repeats,
    )
    delay(3000)
    if (!isEnabled) return
    if (buttonWidthPx.value == 0f) return
    jerkSlider(
        enabled = isEnabled,
        buttonWidthPx = buttonWidthPx,
        minSliderWidthPx = minSliderWidthPx,
        sliderWidthPx = sliderWidthPx,
        jerkJob = jerkJob,
        scope = scope,
        deltaPx = deltaPx,
        repeats = repeats,
    )
}
