/*
 * Zero-argument callback that first increments the shared rescheduleControlsHide counter, then
 * calls collapseTrailer with false.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableIntState

private class HideControlsThenCollapse(
    private val rescheduleControlsHide: MutableIntState,
    private val collapseTrailer: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        rescheduleControlsHide.intValue++
        collapseTrailer.invoke(false)
    }
}
