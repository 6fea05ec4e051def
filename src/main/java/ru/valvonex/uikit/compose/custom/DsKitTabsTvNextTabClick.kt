/*
 * Moves the shared selected tab forward by one, but never past the last tab. It then reports the
 * resulting index to onTabClick, even when the index did not change.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.runtime.MutableState
import ru.valvonex.uikit.compose.ImmutableArray

internal class DsKitTabsTvNextTabClick(
    private val selectedTab: MutableState<Int>,
    private val tabsNames: ImmutableArray<String>,
    private val onTabClick: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (selectedTab.value < tabsNames.lastIndex) {
            selectedTab.value++
        }
        onTabClick(selectedTab.value)
    }
}
