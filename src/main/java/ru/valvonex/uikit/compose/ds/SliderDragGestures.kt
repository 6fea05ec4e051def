/*
 * Connects horizontal drag gestures to the slider. Drag start cancels the idle and jerk jobs. Each
 * drag step moves the width by the drag amount, clamped between the minimum and the button width.
 * Release goes to DragEndHandler and cancel goes to DragCancelHandler.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private suspend fun PointerInputScope.detectSliderDrags(
    canInteract: Boolean,
    idleJob: MutableState<Job?>,
    jerkJob: MutableState<Job?>,
    buttonWidthPx: MutableState<Float>,
    sliderWidthPx: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    isLocked: MutableState<Boolean>,
    minSliderWidthPx: Float,
) {
    // Returning here installs no detection at all, so drags are ignored while interaction is off.
    if (!canInteract) return
    detectHorizontalDragGestures(
        onDragStart = {
            idleJob.value?.cancel()
            jerkJob.value?.cancel()
        },
        onDragEnd = DragEndHandler(buttonWidthPx, sliderWidthPx, scope, isLocked, minSliderWidthPx),
        onDragCancel = DragCancelHandler(sliderWidthPx, minSliderWidthPx, scope),
        onHorizontalDrag = { _, dragAmount ->
            val newWidth = (sliderWidthPx.value + dragAmount).coerceIn(minSliderWidthPx, buttonWidthPx.value)
            scope.launch {
                // snapTo suspends, so each drag event launches its own coroutine. The target width
                // is computed from the value at the moment of the event.
                snapSliderTo(sliderWidthPx, newWidth)
            }
        },
    )
}
