/*
 * Drops focus without forcing it, but only while the keyboard is hidden and isExpectedToReturn,
 * which hideKeyboardEffect sets, is false.
 */
package ru.valvonex.client.screensimpl.pincode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

private suspend fun clearFocusEffect(
    focusManager: FocusManager,
    isImeVisible: MutableState<Boolean>,
    isExpectedToReturn: MutableState<Boolean>
) {
    if (isImeVisible.value.not() && isExpectedToReturn.value.not()) {
        focusManager.clearFocus(force = false)
    }
}
