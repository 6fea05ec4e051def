/*
 * Callback that stores the inverse of each boolean it receives in the shared isScrollable state.
 * For example, invoke(true) sets the state to false.
 */
package ru.valvonex.client.screensimpl.editprofile

import androidx.compose.runtime.MutableState

internal class ScrollableToggle(
    private val isScrollable: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isScrollable.value = !value
    }
}
