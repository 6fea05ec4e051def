/*
 * Click handler that inverts the shared isSymbolic state, which LeftPanelFocusRequester reads to
 * set canFocus on column 0.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class LeftPanelToggleSymbolic(
    private val isSymbolic: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isSymbolic.value = !isSymbolic.value
    }
}
