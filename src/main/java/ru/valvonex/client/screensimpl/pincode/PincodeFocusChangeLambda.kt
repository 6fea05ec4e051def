/*
 * Shows the soft keyboard each time the watched element gains focus. Losing focus does nothing,
 * and a null controller makes it a no-op.
 */
package ru.valvonex.client.screensimpl.pincode

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

private class PincodeFocusChangeLambda(
    private val keyboardController: SoftwareKeyboardController?,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (state.isFocused && null != keyboardController) {
            keyboardController.show()
        }
    }
}
