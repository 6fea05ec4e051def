/*
 * Handles a tap on the first radio option: it fires a share FocusEvent for the state's
 * firstControl, then checks the first option and unchecks the second.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.DeviceLimitOrShareSubState

internal class FirstRadioClick(private val isFirstRadioChecked: MutableState<Boolean>,
    private val screen: DeviceLimitOrShareSubsScreen,
    private val state: State<DeviceLimitOrShareSubState>,
    private val isSecondRadioChecked: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Only a change of selection fires the event, while repeat taps still reset both flags.
        if (!isFirstRadioChecked.value) {
            screen.fireEvent(
                DeviceLimitOrShareSubsScreenEvents.FocusEvent(
                    state.value.firstControl,
                    true
                )
            )
        }
        isFirstRadioChecked.value = true
        isSecondRadioChecked.value = false
    }
}
