/*
 * Renders the row of segment tabs for the infinity screen as a function object that holds the
 * values it needs. When invoked, the flag picks one of two horizontal lazy rows. Both rows share
 * the modifier, content paddings and item spacing. The fixed row takes its items from a remembered
 * InfinityScreenTabsCallback. The scrollable row is bound to listState and snaps with a Snapper
 * fling, and its items come from SegmentsRowContent, which also receives activeTab, scope, is920
 * and horizontalPaddings.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.models.screen.state.infinity.InfinityTabsState
import ru.valvonex.uikit.compose.springIfSupported

internal class InfinityScreenSegmentControls2Lambda(
    val spaceBetween: Dp,
    val tabsRowModifier: Modifier,
    val contentPaddings: PaddingValues,
    val tabs: InfinityTabsState,
    val screen: InfinityScreen,
    val listState: LazyListState,
    val activeTab: MutableIntState,
    val scope: CoroutineScope,
    val is920: Boolean,
    val horizontalPaddings: Int,
) {
  // true: fixed row that can't be scrolled; false: scrollable row snapping to the segments
  @OptIn(ExperimentalSnapperApi::class)
  @Composable
  operator fun invoke(booleanValue: Boolean) {
    if (booleanValue) {
      // Keyed on tabs and screen, so the item lambda is rebuilt only when one of them changes.
      val tabsItemContent: LazyListScope.() -> Unit = remember(this.tabs, this.screen) {
        InfinityScreenTabsCallback(tabs = this.tabs, screen = this.screen)
      }
      // No state is passed here, so this row does not use listState.
      LazyRow(
        modifier = this.tabsRowModifier,
        contentPadding = this.contentPaddings,
        horizontalArrangement = Arrangement.spacedBy(this.spaceBetween),
        userScrollEnabled = false,
        content = tabsItemContent,
      )
    } else {
      // The fling settles where SegmentsSnapOffset and SegmentsSnapPosition put it, with no extra
      // padding at the end, using exponential decay and then springIfSupported.
      val flingBehavior = rememberSnapperFlingBehavior(
        lazyListState = this.listState,
        snapOffsetForItem = SegmentsSnapOffset,
        endContentPadding = 0.dp,
        decayAnimationSpec = exponentialDecay(),
        springAnimationSpec = springIfSupported(),
        snapIndex = SegmentsSnapPosition,
      )
      // Uses the same listState as the fling behavior, so a snap moves this row.
      LazyRow(
        modifier = this.tabsRowModifier,
        state = this.listState,
        contentPadding = this.contentPaddings,
        horizontalArrangement = Arrangement.spacedBy(this.spaceBetween),
        flingBehavior = flingBehavior,
        content = SegmentsRowContent(
          tabs = this.tabs,
          activeTabCallback = this.activeTab,
          screen = this.screen,
          scope = this.scope,
          listState = this.listState,
          is920 = this.is920,
          horizontalPaddings = this.horizontalPaddings,
        ),
      )
    }
  }
}
