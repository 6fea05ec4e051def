/*
 * Calls the screen's SegmentControls as a stored function object, passing on the tabs state, list
 * state and width it holds.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.infinity.InfinityTabsState

// Runs SegmentControls again when its scope is recomposed
internal class InfinityScreenSegmentControls3Lambda(
    val screen: InfinityScreen,
    val tabsState: State<InfinityTabsState>,
    val listState: LazyListState,
    val infinityWidth: Dp,
) {
  @Composable
  operator fun invoke() {
    // The State is passed as is, not its value, so the tabs are read inside SegmentControls.
    this.screen.SegmentControls(this.tabsState, this.listState, this.infinityWidth)
  }
}
