/*
 * Handles taps on the button. Every tap cancels the idle and jerk jobs, and a tap outside the
 * slider rectangle starts a single-repeat jerk with jerkTapDeltaPx.
 */
package ru.valvonex.uikit.compose.ds

import android.graphics.Rect
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

private suspend fun PointerInputScope.detectSliderTaps(
    canInteract: Boolean,
    idleJob: MutableState<Job?>,
    jerkJob: MutableState<Job?>,
    sliderRectPx: MutableState<Rect?>,
    buttonWidthPx: MutableState<Float>,
    minSliderWidthPx: Float,
    sliderWidthPx: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    jerkTapDeltaPx: Float,
) {
    if (!canInteract) return

    // The lambda runs once per completed tap. idleJob is cancelled but not restarted here, so idle
    // jerks stay off after a tap.
    detectTapGestures {
        idleJob.value?.cancel()
        jerkJob.value?.cancel()
        // Если тап попал в область слайдера — не запускаем качание
        val inSlider = (run {
            // A null rectangle counts as outside the slider, so a tap before the slider is
            // measured still jerks.
            val r = sliderRectPx.value ?: return@run false
            // The bounds include both edges, and the tap position is truncated to whole pixels, so
            // x = 99.7 counts as 99.
            val inX = it.x.toInt() in r.left..r.right
            val inY = it.y.toInt() in r.top..r.bottom
            inX && inY
        })
        val allowJerk = !inSlider
        if (allowJerk) {
            jerkSlider(
                enabled = canInteract,
                buttonWidthPx = buttonWidthPx,
                minSliderWidthPx = minSliderWidthPx,
                sliderWidthPx = sliderWidthPx,
                jerkJob = jerkJob,
                scope = scope,
                deltaPx = jerkTapDeltaPx,
                repeats = 1,
            )
        }
    }
}
