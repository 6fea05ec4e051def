/*
 * Zero-argument callback that first increments rescheduleControlsHide and then calls requestFocus
 * on seekBarFr.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableIntState
import ru.valvonex.uikit.compose.DpadFocusRequester

private class ShowControlsThenFocusSeekBar(
    private val rescheduleControlsHide: MutableIntState,
    private val seekBarFr: DpadFocusRequester,
) : () -> Unit {
    override fun invoke() {
        rescheduleControlsHide.intValue++
        seekBarFr.requestFocus()
    }
}
