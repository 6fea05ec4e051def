/*
 * Shows each tab as a segment control item in a lazy list and handles clicks on it. A click sets
 * the screen's scrollToTop flag and starts a coroutine that animates the list toward the clicked
 * tab. It then writes the index into the shared activeTab state and fires a TabClickEvent. Each
 * item works out whether it is selected from activeTab.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.dskt.generated.organism.DsSegmentControlItem
import ru.valvonex.models.screen.state.infinity.InfinityTabsState
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitSegmentControlItem

internal class SegmentTabItems(
    private val tabs: InfinityTabsState,
    private val activeTab: MutableIntState,
    private val screen: InfinityScreen,
    private val scope: CoroutineScope,
    private val state: LazyListState,
    private val is920: Boolean,
    private val horizontalPaddings: Int) : (LazyListScope) -> Unit {

  override fun invoke(listScope: LazyListScope) = listScope.run {
    itemsIndexed(tabs.tabs) { index, tab ->
      val isHasIcon = tab.icon != null
      // Keyed on activeTab.intValue, so this is rebuilt whenever the active index changes. For
      // example, when the active index is 2, only item 2 gets true.
      val isActive = remember(activeTab.intValue) { mutableStateOf(index == activeTab.intValue) }
      val title = tab.title
      val testTag = screen.formatTestTag("SegmentControlItem-$index")
      // Only tabs with a blank title are given the fixed 112 by 40 dp size, the same as the stubs.
      val modifier = conditional(Modifier, tab.title.isBlank(), {
        Modifier.size(112.dp, 40.dp)
      }, null)

      val drawableId = tab.icon
      val size =
        if (isHasIcon) DsSegmentControlItem.Size.Asus
        else DsSegmentControlItem.Size.Vusmus
      DsKitSegmentControlItem(
          index = index,
          captionText = title,
          testTag = testTag,
          modifier = modifier,
          sizeData = size,
          styleData = DsSegmentControlItem.Style.Arf,
          roundingMode = DsSegmentControlItem.RoundingMode.Both,
          textAlign = DsSegmentControlItem.TextAlign.Left,
          hasIcon = isHasIcon,
          drawableId = drawableId,
          isSelected = isActive,
      ) {
        screen.scrollToTop.value = true
        scope.launchSafe {
          val layoutInfo = state.layoutInfo

          // Viewport width in px, minus horizontalPaddings unless is920. For example, a 0..1080
          // viewport with 32 px of padding gives 1048, and center is 524.
          val containerSize =
            layoutInfo.viewportEndOffset -
                layoutInfo.viewportStartOffset -
                (horizontalPaddings.takeIf { !is920 } ?: 0)

          val center = containerSize / 2

          // Only a tab that is currently laid out is found. A tab off screen takes the else branch
          // and is scrolled to the start with offset 0.
          val itemToCenter = layoutInfo.visibleItemsInfo.firstOrNull {
            it.index == index
          }
          if (itemToCenter != null) {
            // With center 524 and a 112 px item, itemCenter is 56 and offset is -468.
            val itemCenter = itemToCenter.size / 2

            // Scroll so that the clicked tab ends up centered in the viewport
            val offset = -(center) + itemCenter
            state.animateScrollToItemIfSupported(
              index = index,
              scrollOffset = offset,
            )
          } else {
            state.animateScrollToItemIfSupported(
              index = index,
              scrollOffset = 0,
            )
          }
        }
        // Written in the click handler itself, not inside the coroutine.
        activeTab.intValue = index

        screen.fireEvent(TabClickEvent(index, tab.genreId, tab.title))
      }
    }
  }
}
