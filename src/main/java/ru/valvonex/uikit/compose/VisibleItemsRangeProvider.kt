/*
 * Function object that returns the first and last entries from takeVisibleItems(50) on the list
 * state. Both entries are null when that call yields nothing.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

internal class VisibleItemsRangeProvider(
    private val lazyState: LazyListState,
) : () -> Pair<LazyListItemInfo?, LazyListItemInfo?> {
    override fun invoke(): Pair<LazyListItemInfo?, LazyListItemInfo?> {
        val visibleItems = lazyState.takeVisibleItems(50)
        return Pair(visibleItems.firstOrNull(), visibleItems.lastOrNull())
    }
}
