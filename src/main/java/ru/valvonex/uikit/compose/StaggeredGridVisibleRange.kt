package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

internal class StaggeredGridVisibleRange(
    private val state: LazyStaggeredGridState,
    private val filter: (Any?) -> Boolean,
) : () -> Pair<Int, Int> {
    /**
     * Вызывается в рамках [snapshotFlow], поэтому все чтения Snapshot-стейта внутри — трекаются.
     * Считает координаты видимого диапазона с учётом только тех ячеек, для которых [filter]
     * вернул `true`. При отсутствии таких ячеек возвращается `-1 to -1`.
     */
    override fun invoke(): Pair<Int, Int> {
        val layoutInfo = state.layoutInfo
        // The filter keeps visibleItemsInfo order, so first and last are the first and last
        // passing entries. No header or footer offset is subtracted here, unlike the list range.
        val filteredItems = layoutInfo.visibleItemsInfo.filter { item -> filter(item.key) }
        val firstVisibleIndex: Int = filteredItems.firstOrNull()?.index ?: -1
        val lastVisibleIndex: Int = filteredItems.lastOrNull()?.index ?: -1
        return firstVisibleIndex to lastVisibleIndex
    }
}
