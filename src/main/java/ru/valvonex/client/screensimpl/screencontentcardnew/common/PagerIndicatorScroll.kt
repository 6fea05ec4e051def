/*
 * Scrolls a lazy list with animation so that the current item sits centered in the viewport, given
 * that item's width in pixels.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported

internal suspend fun scrollToCurrentItem(
    listState: LazyListState,
    widthInPx: Float,
    currentItem: State<Int>
) {
    val containerWidth = listState.layoutInfo.viewportSize.width
    // The offset goes negative when the item is narrower than the viewport. Width 100 in a 300
    // viewport gives 50 - 150 = -100, which places the item 100px from the start, so its center
    // lands at 150.
    val centerItem = (widthInPx / 2 - containerWidth / 2).toInt()
    val indexToShow = currentItem.value
    listState.animateScrollToItemIfSupported(indexToShow, centerItem)
}
