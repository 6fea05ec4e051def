/*
 * Moves the shared selected tab back by one, stopping at 0. It always reports the resulting index
 * to onTabClick.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.runtime.MutableState

internal class DsKitTabsTvPreviousTabClick(
    private val selectedTab: MutableState<Int>,
    private val onTabClick: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (selectedTab.value > 0) {
            selectedTab.value--
        }
        onTabClick(selectedTab.value)
    }
}
