/*
 * Handles a tap on the second radio option: it fires a non-share FocusEvent for the state's
 * secondControl, then unchecks the first option and checks the second.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.DeviceLimitOrShareSubState

internal class SecondRadioClick(private val isSecondRadioChecked: MutableState<Boolean>,
    private val screen: DeviceLimitOrShareSubsScreen,
    private val state: State<DeviceLimitOrShareSubState>,
    private val isFirstRadioChecked: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // The event fires only when the second option was unchecked, so repeated taps send
        // nothing.
        if (!isSecondRadioChecked.value) {
            screen.fireEvent(
                DeviceLimitOrShareSubsScreenEvents.FocusEvent(
                    state.value.secondControl,
                    false
                )
            )
        }
        isFirstRadioChecked.value = false
        isSecondRadioChecked.value = true
    }
}
