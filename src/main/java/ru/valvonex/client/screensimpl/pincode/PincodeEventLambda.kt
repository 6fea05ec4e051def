/*
 * Fires a pincode event on the screen and then, unless isDisabled is set, clears the typed code
 * and both error flags.
 */
package ru.valvonex.client.screensimpl.pincode

import androidx.compose.runtime.MutableState
import ru.valvonex.client.screensimpl.pincode.events.DisableAdultPincodeEvent
import ru.valvonex.client.screensimpl.pincode.events.ForgotPincodeEvent

private class PincodeEventLambda(
    private val screen: PincodeComposeScreen,
    private val isDisabled: MutableState<Boolean>,
    private val codeInput: MutableState<String>,
    private val isInformerError: MutableState<Boolean>,
    private val isError: MutableState<Boolean>,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(
            when (classId) {
                // Ids 0, 2 and 4 fire DisableAdultPincodeEvent; 1, 3, 5 and any other id fire
                // ForgotPincodeEvent.
                0 -> DisableAdultPincodeEvent()
                1 -> ForgotPincodeEvent()
                2 -> DisableAdultPincodeEvent()
                3 -> ForgotPincodeEvent()
                4 -> DisableAdultPincodeEvent()

                else -> ForgotPincodeEvent()
            }
        )
        // The reset happens after fireEvent returns; while isDisabled is true, the code and the
        // error flags are left as they are.
        if (!isDisabled.value) {
            codeInput.value = ""
            isInformerError.value = false
            isError.value = false
        }
    }
}
