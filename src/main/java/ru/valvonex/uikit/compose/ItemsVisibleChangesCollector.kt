/*
 * Reports to fireVisibilityChanges the first and last indices of lazy list items whose key passes
 * filter, shifted by countOfItemsBeforeGrid.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration

internal suspend fun LazyListState.collectItemsVisibleChanges(
    countOfItemsBeforeGrid: Int,
    filter: (Any) -> Boolean,
    debounceDurationSeconds: Duration,
    eventDelegate: (Int, Int) -> Unit,
    columns: Int?,
) = snapshotFlow {
    val items = this.layoutInfo.visibleItemsInfo.filter { filter(it.key) }
    // With two leading items, list index 2 becomes 0; if no items are kept, the result is -3.
    val first = (items.firstOrNull()?.index ?: -1) - countOfItemsBeforeGrid
    val last = (items.lastOrNull()?.index ?: -1) - countOfItemsBeforeGrid
    first to last
}.fireVisibilityChanges(debounceDurationSeconds, eventDelegate, columns)
