/*
 * Shows the trailer controls, waits a fixed delay, then hides them and moves focus to the controls
 * wrapper. If the player is paused, nothing changes.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class TrailerControlsAutoHide(
    private val trailerPlayerState: State<TrailerPlayerState>,
    private val controlsVisible: MutableState<Boolean>,
    private val showTrailerFull: MutableState<Boolean>,
    private val controlsWrapperFr: DpadFocusRequester,
) {
    suspend operator fun invoke() {
        if (trailerPlayerState.value.state == TrailerPlayerState.State.PAUSED) return
        controlsVisible.value = true
        // delay can be cancelled, so if the calling coroutine is cancelled here, the hide step is
        // skipped and the controls stay visible.
        delay(TRAILER_CONTROLS_HIDE_DELAY)
        // Hide controls after the delay only if still in full trailer mode and nothing hid them already
        if (showTrailerFull.value && controlsVisible.value) {
            controlsVisible.value = false
            controlsWrapperFr.requestFocus()
        }
    }
}
