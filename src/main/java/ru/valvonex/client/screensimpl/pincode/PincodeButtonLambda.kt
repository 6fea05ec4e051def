/*
 * A no-argument callback that fires one of two button events on the screen, chosen by classId and
 * built from the state's fields as they are when invoked.
 */
package ru.valvonex.client.screensimpl.pincode

import ru.valvonex.client.screensimpl.pincode.events.OtherButtonClickEvent
import ru.valvonex.client.screensimpl.pincode.events.PrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.pincode.states.PincodeScreenState

private class PincodeButtonLambda(
    private val screen: PincodeComposeScreen,
    private val state: PincodeScreenState,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(
            when (classId) {
                // Id 0 passes isNeedConfirm; every other id sends OtherButtonClickEvent with
                // hasTimer inverted.
                0 -> PrimaryButtonClickEvent(state.isNeedConfirm)

                else -> OtherButtonClickEvent(!state.hasTimer)
            }
        )
    }
}
