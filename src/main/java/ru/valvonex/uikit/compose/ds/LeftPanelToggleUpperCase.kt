/*
 * Flips the shared upper-case flag on each call, so two calls restore it.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState

internal class LeftPanelToggleUpperCase(val isUpperCase: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isUpperCase.value = !isUpperCase.value
    }
}
