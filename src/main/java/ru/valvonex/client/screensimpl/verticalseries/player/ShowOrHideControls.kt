/*
 * Keeps the controls visible while keepUp is true and cancels any pending hide; otherwise, after
 * user interaction or while the controls are shown, it replaces the screen's single hide job with
 * a new one.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun showOrHideControls(
    keepUp: State<Boolean>,
    screen: VerticalSeriesPlayerScreen,
    userInteraction: MutableState<Boolean>,
    controlsVisible: MutableState<Boolean>,
    scope: CoroutineScope
) {
    if (keepUp.value) {
        screen.hideControlsJob?.cancel()
        userInteraction.value = false
        controlsVisible.value = true
    } else if (userInteraction.value || controlsVisible.value) {
        screen.hideControlsJob?.cancel()
        screen.hideControlsJob = scope.launch {
            userInteraction.value = false
            // Controls that are already visible stay up for 4000 ms before hiding; hidden ones are
            // set false at once.
            if (controlsVisible.value) delay(4000)
            controlsVisible.value = false
        }
    }
}
