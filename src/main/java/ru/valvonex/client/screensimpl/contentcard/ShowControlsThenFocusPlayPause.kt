/*
 * Zero-argument callback that increments rescheduleControlsHide and then calls requestFocus on
 * playPauseFr, always in that order.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableIntState
import ru.valvonex.uikit.compose.DpadFocusRequester

private class ShowControlsThenFocusPlayPause(
    private val rescheduleControlsHide: MutableIntState,
    private val playPauseFr: DpadFocusRequester,
) : () -> Unit {
    override fun invoke() {
        rescheduleControlsHide.intValue++
        playPauseFr.requestFocus()
    }
}
