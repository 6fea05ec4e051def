/*
 * Restarts the idle hint. It cancels any pending idle schedule and, when interaction is allowed,
 * launches scheduleIdleJerks with two repeats per jerk. The job is stored so the next restart or a
 * gesture can cancel it.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private fun restartIdleJerks(
    buttonWidthPx: MutableState<Float>,
    idleJob: MutableState<Job?>,
    canInteract: Boolean,
    minSliderWidthPx: Float,
    sliderWidthPx: Animatable<Float, AnimationVector1D>,
    jerkJob: MutableState<Job?>,
    scope: CoroutineScope,
    jerkIdleDeltaPx: Float,
) {
    // Не стартуем, пока не измерено
    if (buttonWidthPx.value == 0f) return
    // This cancel runs even when canInteract is false, so turning interaction off stops pending
    // idle jerks. A jerk already running in jerkJob is left alone here.
    idleJob.value?.cancel()
    if (canInteract) {
        idleJob.value = scope.launch {
            scheduleIdleJerks(
                isEnabled = canInteract,
                buttonWidthPx = buttonWidthPx,
                minSliderWidthPx = minSliderWidthPx,
                sliderWidthPx = sliderWidthPx,
                jerkJob = jerkJob,
                scope = scope,
                deltaPx = jerkIdleDeltaPx,
                repeats = 2,
            )
        }
    }
}
