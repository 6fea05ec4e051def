/*
 * Boolean callback that ignores its argument and increments rescheduleControlsHide on every call,
 * whether the value is true or false.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableIntState

private class RescheduleHideOnChange(
    private val rescheduleControlsHide: MutableIntState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        rescheduleControlsHide.intValue++
    }
}
