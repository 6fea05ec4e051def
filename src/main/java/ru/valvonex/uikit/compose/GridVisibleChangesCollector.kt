/*
 * Maps a lazy grid's visible items to first and last index pairs and passes them, without columns,
 * to fireVisibilityChanges.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration

internal suspend fun LazyGridState.collectGridVisibleChanges(
    debounceDurationSeconds: Duration,
    eventDelegate: (Int, Int) -> Unit,
) = snapshotFlow {
    val items = this.layoutInfo.visibleItemsInfo
    // With nothing visible, both ends are -1.
    val first = items.firstOrNull()?.index ?: -1
    val last = items.lastOrNull()?.index ?: -1
    first to last
}.fireVisibilityChanges(debounceDurationSeconds, eventDelegate, columns = null)
