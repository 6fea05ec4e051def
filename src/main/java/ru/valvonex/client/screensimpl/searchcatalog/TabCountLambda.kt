/*
 * Returns how many tabs the current tabs state holds, giving zero when the tab list is null.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.TabsScreenState

private class TabCountLambda(
    private val tabsState: State<TabsScreenState>
) {
    operator fun invoke(): Int {
        return tabsState.value.tabs?.size ?: 0
    }
}
