package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Provides the range of visible items based on the filter.
 *
 * @param gridState The [LazyGridState] of the grid.
 * @param filter The function to filter the visible items.
 */
internal class VisibleRangeProvider(
    private val gridState: LazyGridState,
    private val filter: (Any) -> Boolean,
) : () -> Pair<Int, Int> {

    /**
     * Both ends are -1 when no visible item passes the filter. They are indices within the whole
     * grid, not positions in the filtered list.
     */
    override fun invoke(): Pair<Int, Int> {
        val items = gridState.layoutInfo.visibleItemsInfo.filter { filter(it.key) }
        val firstVisible = items.firstOrNull()?.index ?: -1
        val lastVisible = items.lastOrNull()?.index ?: -1
        return firstVisible to lastVisible
    }
}
