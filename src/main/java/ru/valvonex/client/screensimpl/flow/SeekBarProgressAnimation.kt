/*
 * Animates the seek-bar value to a new progress fraction only while playing; when paused, the call
 * returns at once.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import kotlin.math.abs

internal suspend fun seekBarProgressAnimation(
    isPlaying: Boolean,
    playerPositionState: State<FlowPlayerPositionState>,
    progressValue: Animatable<Float, AnimationVector1D>,
    progress: Float
) {
    if (isPlaying) {
        val duration =
            playerPositionState.value.mFlowPlayerOverallDuration / 1000 - 1
        // The step is the progress one tick is expected to add. An overall duration of 61000 gives
        // duration 60 and step 1/60, so a jump above 0.025 snaps instantly, while smaller ones
        // glide over 1000 ms.
        val step = 1f / duration.toFloat()

        val delta = abs(progressValue.value - progress)

        // При скачке больше полутора шагов прогресс переставляется без анимации
        progressValue.animateTo(
            progress,
            tween(
                easing = LinearEasing,
                durationMillis = if (delta > 1.5f * step) 0 else 1000
            ),
        )
    }
}
