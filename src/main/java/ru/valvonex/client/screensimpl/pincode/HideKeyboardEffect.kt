/*
 * When both counts are equal it hides the keyboard and sets isExpectedToReturn, which holds off
 * clearFocusEffect until focusInputEffect resets it.
 */
package ru.valvonex.client.screensimpl.pincode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

private suspend fun hideKeyboardEffect(
    stopCount: Int,
    startCount: Int,
    keyboardController: SoftwareKeyboardController?,
    isExpectedToReturn: MutableState<Boolean>
) {
    if (stopCount == startCount) {
        keyboardController?.hide()
        isExpectedToReturn.value = true
    }
}
