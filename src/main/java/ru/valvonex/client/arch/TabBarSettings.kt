/*
 * Bundles the tab bar height, its optional state and a callback that receives a scrollable state
 * or null.
 */
package ru.valvonex.client.arch

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

import ru.valvonex.client.arch.screen.TabBarState

@Immutable
data class TabBarSettings(
    val tabBarHeight: Dp,
    val tabBarState: TabBarState?,
    val updateScrollableState: (ScrollableState?) -> Unit
)
