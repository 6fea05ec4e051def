/*
 * Computes the first and last visible grid positions of a lazy list from its current layout info.
 * Positions are shifted back by the number of items placed before the grid.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

internal class LazyListVisibleRange(
    private val state: LazyListState,
    private val countOfItemsBeforeGrid: Int,
    private val isLastItemMatched: (Any?) -> Boolean,
    private val filter: (Any?) -> Boolean,
) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        val layoutInfo = state.layoutInfo
        val filteredFirstItems = layoutInfo.visibleItemsInfo
        val filteredItems = mutableListOf<LazyListItemInfo>()
        // Counts the visible items that isLastItemMatched accepts, whether or not filter also
        // accepts them; this count is subtracted from the last position only.
        var itemCountWithoutFooter = 0
        filteredFirstItems.forEach { item ->
            if (isLastItemMatched(item.key)) {
                ++itemCountWithoutFooter
            }
            if (filter(item.key)) {
                filteredItems.add(item)
            }
        }
        // позиции первого и последнего видимых элементов сетки с учетом шапки и футера
        val firstVisibleIndex: Int = (filteredItems.firstOrNull()?.index ?: -1)
        // Example: countOfItemsBeforeGrid 1, filtered indices 3 to 8, and two matched items
        // visible give a first position of 2 and a last position of 5. If no item passes, the
        // result is -1 minus the offset.
        val fromPosition = firstVisibleIndex - countOfItemsBeforeGrid
        val lastVisibleIndex: Int = (filteredItems.lastOrNull()?.index ?: -1)
        val toPosition = lastVisibleIndex - countOfItemsBeforeGrid - itemCountWithoutFooter
        return fromPosition to toPosition
    }
}
