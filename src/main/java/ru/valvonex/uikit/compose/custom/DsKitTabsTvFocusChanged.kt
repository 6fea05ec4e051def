/*
 * Focus callback that writes each reported focus flag into the shared tabsFocused state, so
 * anything reading that state recomposes.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.runtime.MutableState

internal class DsKitTabsTvFocusChanged(private val tabsFocused: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        tabsFocused.value = isFocused
    }
}
