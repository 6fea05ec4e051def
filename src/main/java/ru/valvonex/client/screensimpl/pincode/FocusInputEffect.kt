/*
 * When startCount exceeds stopCount, the screen is active and the input is visible, it waits 100
 * ms, requests focus and shows the keyboard. When the input is hidden, it clears a raised informer
 * error together with the error flag and the typed code.
 */
package ru.valvonex.client.screensimpl.pincode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import ru.valvonex.client.screensimpl.pincode.states.PincodeScreenState
import ru.valvonex.uikit.compose.DpadFocusRequester

private suspend fun focusInputEffect(
    startCount: Int,
    stopCount: Int,
    isActive: Boolean,
    state: PincodeScreenState,
    focusRequester: () -> DpadFocusRequester,
    keyboardController: SoftwareKeyboardController?,
    isInformerError: MutableState<Boolean>,
    isError: MutableState<Boolean>,
    codeInput: MutableState<String>,
    isExpectedToReturn: MutableState<Boolean>
) {
    if (startCount > stopCount && isActive && state.isInputVisible) {
        delay(100)
        focusRequester().requestFocus()
        keyboardController?.show()
    } else {
        if (state.isInputVisible.not()) {
            if (isInformerError.value) {
                isInformerError.value = false
                isError.value = false
                codeInput.value = ""
            }
        }
    }
    if (startCount > stopCount) {
        // This step runs even when the screen is inactive or the input is hidden. For example,
        // startCount 3 and stopCount 2 reset isExpectedToReturn after 200 ms, which lets
        // clearFocusEffect clear focus again.
        delay(200)
        isExpectedToReturn.value = false
    }
}
