/*
 * Watches a lazy grid's layout when invoked over a scope and, once the end of the grid is within
 * one screenful, calls the delegate with the total item count. Each snapshot of the layout becomes
 * a count, zeros are dropped, repeats pass a size check, and what remains reaches the delegate.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

internal class ApplyLoadNewDataLogicCollector: suspend (CoroutineScope) -> Unit
{
    private val state: LazyGridState
    private val size: () -> Int
    private val eventDelegate: (Int) -> Unit

    constructor(state: LazyGridState, size: () -> Int, eventDelegate: (Int) -> Unit)
    {
        this.state = state
        this.size = size
        this.eventDelegate = eventDelegate
    }

    // With 50 items and 10 visible, a last index of 39 gives 0 and a last index of 40 gives 50. A
    // repeated 50 is passed on again only while size() is at most 50.
    override suspend operator fun invoke(scope: CoroutineScope): Unit = snapshotFlow(
        block = {
    val layoutInfo: androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo = state.layoutInfo
    val visibleItemsInfo: kotlin.collections.List<androidx.compose.foundation.lazy.grid.LazyGridItemInfo> = layoutInfo
                .visibleItemsInfo
    val visibleItemsCount: Int = visibleItemsInfo
                .size
    val lastVisible: Int = visibleItemsInfo.lastOrNull()?.index ?: -1
    val totalCount: Int = layoutInfo
                .totalItemsCount
    // Total item count once the end of the grid is visible, 0 otherwise
    if (lastVisible < totalCount - visibleItemsCount && totalCount >= visibleItemsCount)
                0
            else
                totalCount
}
    )
                .filter(predicate = {
    it: Int -> it > 0 })
                .distinctUntilChanged(areEquivalent = {  old: Int, new: Int -> old == new && size() > old })
                .collect(collector = { value: Int -> eventDelegate(value) })
}
