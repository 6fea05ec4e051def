/*
 * Fires PincodeReadyEvent carrying the code text as it stands when invoked, not when the lambda
 * was built.
 */
package ru.valvonex.client.screensimpl.pincode

import androidx.compose.runtime.MutableState
import ru.valvonex.client.screensimpl.pincode.events.PincodeReadyEvent

private class PincodeReadyLambda(
    private val screen: PincodeComposeScreen,
    private val codeInput: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(PincodeReadyEvent(codeInput.value))
    }
}
