/*
 * Focus-state callback that writes each isFocused value into the controller's
 * mIsSelfNativeFocused, overwriting the previous one.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.focus.FocusState

internal class DpadApplyToFocusListener(
    private val controller: DpadFocusController,
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        controller.mIsSelfNativeFocused.set(focusState.isFocused)
    }
}
