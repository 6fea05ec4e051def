/*
 * Adds a modifier that, once a press is held past a start delay, fires a start callback and then
 * repeats an action at a fixed interval until release or cancellation. It then fires an end
 * callback and resets the counters. Timings and callbacks are read through rememberUpdatedState,
 * so new values take effect inside the single pointerInput(Unit) loop. The timer runs in a
 * coroutine from the composition scope and shares a remembered ContinuousLongPressState with that
 * loop.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.NoInspectorInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * With the defaults the start fires at 500 ms, the first action at 800 ms and the second at 1100
 * ms.
 */
fun Modifier.continuousLongPress(
  isEnabled: Boolean,
  preStartDelayMs: Long = 500L,
  actionIntervalMs: Long = 300L,
  onContinuousAction: ((pos: Offset, timesHit: Int) -> Unit)?,
  onLongPressStart: ((pos: Offset) -> Unit)? = null,
  onLongPressEnd: ((pos: Offset) -> Unit)? = null
): Modifier = composed(inspectorInfo = NoInspectorInfo) {

  // When disabled, the modifier adds no state and no pointer handling.
  if (!isEnabled) this else {
    val state = remember { ContinuousLongPressState() }

    val scope = rememberCoroutineScope()
    val currentPreStartDelayMs by rememberUpdatedState(preStartDelayMs)
    val currentActionIntervalMs by rememberUpdatedState(actionIntervalMs)
    val currentOnContinuousAction by rememberUpdatedState(onContinuousAction)
    val currentOnLongPressStart by rememberUpdatedState(onLongPressStart)
    val currentOnLongPressEnd by rememberUpdatedState(onLongPressEnd)
    var longPressJob: Job? = null

    pointerInput(Unit) {
      awaitPointerEventScope {
        while (true) {
          val event = awaitPointerEvent(pass = PointerEventPass.Main)

          if (event.changes.any { it.pressed }) {
            // A new timer is launched only if no long press is already running.
            if (!state.isLongPressing.value) {
              longPressJob = scope.launch {
                delay(currentPreStartDelayMs)
                // The position comes from the event that began the press, so every callback gets
                // the initial position, not later pointer moves.
                val change = event.changes.firstOrNull { it.pressed }
                  ?: return@launch
                state.isLongPressing.value = true
                currentOnLongPressStart?.invoke(change.position)
                if (!state.isLongPressing.value) {
                  return@launch
                }
                delay(currentActionIntervalMs)
                // Repeats the action until the press is released
                while (true) {
                  // timesHit counts from 1. pressDuration excludes the start delay: after 3 hits
                  // at 300 ms it is 900.
                  state.timesHit.intValue++
                  state.pressDuration.longValue += currentActionIntervalMs

                  currentOnContinuousAction?.invoke(change.position, state.timesHit.intValue)

                  // The loop ends only when the flag is cleared or the job is cancelled during a
                  // delay.
                  if (!state.isLongPressing.value) {
                    break
                  }
                  delay(currentActionIntervalMs)
                }
              }
            }
          }

          // A release or a cancelled gesture ends the press: before the delay ends it cancels the
          // pending start, so a short tap triggers nothing. The job is cancelled before the
          // counters are reset.
          val up = waitForUpOrCancellation(pass = PointerEventPass.Main)
          longPressJob?.cancel()
          // The end callback and reset run only for a press that got past the start delay.
          if (state.isLongPressing.value) {
            // Consuming the up change lets later handlers see it as already handled.
            up?.consume()
            // A cancelled gesture gives a null up, so the press position is used instead, then
            // Offset.Zero.
            currentOnLongPressEnd?.invoke(up?.position ?: event.changes.firstOrNull()?.position ?: Offset.Zero)

            state.isLongPressing.value = false
            state.pressDuration.longValue = 0L
            state.timesHit.intValue = 0
          }
        }
      }
    }
  }
}
