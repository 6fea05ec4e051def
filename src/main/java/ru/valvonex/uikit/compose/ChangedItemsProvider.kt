package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/**
 * Provides a snapshot of the currently visible items in a `LazyColumn`.
 * Filters the items based on the provided filter function.
 *
 * @param listState Current state of the `LazyColumn`, should contain visible item information.
 * @param countOfItemsBeforeGrid Number of items before the grid for correcting indices.
 * @param title Title to be included in the `ChangedItems` result. That's just for filtering.
 * @param isLastItemMatched Lambda function to check if the item is the last matched item.
 * @param filter Lambda function to filter which keys are considered.
 * @return A snapshot of the visible items [ChangedItems].
 */
internal class ChangedItemsProvider(
    private val listState: LazyListState,
    private val countOfItemsBeforeGrid: Int,
    private val title: MutableState<String>?,
    private val isLastItemMatched: (Any) -> Boolean,
    private val filter: (Any) -> Boolean
) : () -> ChangedItems {
    override fun invoke(): ChangedItems {
        val visibleItems = listState.layoutInfo.visibleItemsInfo
        var matchedItems = 0
        // The count runs inside the filter lambda, so matchedItems counts every visible item
        // matching isLastItemMatched, whether or not it passes filter.
        val filteredItemsInfo = visibleItems.filter {
            if (isLastItemMatched(it.key)) matchedItems++
            filter(it.key)
        }

        // These keys, not the indices, decide whether ChangedItemsComparison sees a change.
        val visibleKeys = filteredItemsInfo.map { it.key }

        // Converts list indices to grid indices. With 3 items before the grid, list index 5
        // becomes 2. An empty result gives -1 - countOfItemsBeforeGrid, which stays negative.
        val firstVisible = (filteredItemsInfo.firstOrNull()?.index ?: -1) - countOfItemsBeforeGrid
        // Matched items are also excluded. List index 10, with 3 items before and 1 match, gives
        // 6.
        val lastVisible = (filteredItemsInfo.lastOrNull()?.index ?: -1) - countOfItemsBeforeGrid - matchedItems

        // title is read inside the snapshot, so a title change also triggers a new emission.
        return ChangedItems(
            title = title?.value,
            visibleKeys = visibleKeys,
            firstVisible = firstVisible,
            lastVisible = lastVisible
        )
    }
}
