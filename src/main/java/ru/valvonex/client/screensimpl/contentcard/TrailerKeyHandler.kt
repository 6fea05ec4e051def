/*
 * Handles trailer keys only in full trailer mode. Down calls collapseTrailer with false, and Back,
 * Escape, Backspace and Delete call it with true. Any other key reveals the controls if they are
 * hidden.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class TrailerKeyHandler(
    private val showTrailerFull: MutableState<Boolean>,
    private val collapseTrailer: (Boolean) -> Unit,
    private val controlsVisible: MutableState<Boolean>,
    private val seekBarFr: DpadFocusRequester,
    private val playPauseFr: DpadFocusRequester,
) : (Key) -> Unit {
    override fun invoke(key: Key) {
        if (!showTrailerFull.value) return
        when (key) {
            Key.DirectionDown -> collapseTrailer(false)
            Key.Back, Key.Escape, Key.Backspace, Key.Delete -> collapseTrailer(true)
            else -> {
                // Hidden controls are shown with focus on the seek bar, and Up then moves that
                // focus to play/pause. If the controls are already visible, these keys do nothing
                // here.
                if (!controlsVisible.value) {
                    controlsVisible.value = true
                    seekBarFr.requestFocus()
                    controlsVisible.value = true
                    if (key == Key.DirectionUp) {
                        playPauseFr.requestFocus()
                    }
                }
            }
        }
    }
}
