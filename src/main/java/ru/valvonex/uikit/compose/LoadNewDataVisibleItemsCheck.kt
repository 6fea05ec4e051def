/*
 * A callable that returns the list's total item count when the last visible item is close to the
 * end, and 0 otherwise.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState

internal class LoadNewDataVisibleItemsCheck(private val lazyListState: LazyListState) : () -> Int {
    override fun invoke(): Int {
        val layoutInfo = lazyListState.layoutInfo
        val visibleItems = layoutInfo.visibleItemsInfo
        val visibleItemCount = visibleItems.size
        val lastVisibleItemIndex = visibleItems.lastOrNull()?.index ?: -1
        val totalItemsCount = layoutInfo.totalItemsCount
        // For example, with 20 items, 5 visible and last index 16: 16 >= 15, so it returns 20.
        val shouldLoadMore = lastVisibleItemIndex >= totalItemsCount - visibleItemCount ||
                totalItemsCount < visibleItemCount
        return if (shouldLoadMore) totalItemsCount else 0
    }
}
