/*
 * Holds the tab bar: an active tab number starting at 0, a loading flag, and the tabs, which
 * default to empty rather than null.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityTabsState : ScreenState() {

    @Value var activeTab: Int = 0
    @Value var isLoading: Boolean = false

    @Value var tabs: Array<InfinityTabState> = arrayOf()

}
