/*
 * Maps a grid's visible items to the keys that pass the filter, and feeds that flow to
 * fireVisibilityChanges with the given debounce and delegate.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration

suspend fun gridByKeysVisibilityEffect(
    debounce: Duration,
    eventDelegate: (List<Any>) -> Unit,
    state: LazyGridState,
    filter: (Any) -> Boolean
) {
    // snapshotFlow reruns this block whenever the layout info it reads changes.
    val visibleItems = snapshotFlow {
        state.layoutInfo.visibleItemsInfo
            .filter { filter(it.key) }
            .map { it.key }
    }

    fireVisibilityChanges(
        itemsFlow = visibleItems,
        debounce = debounce,
        eventDelegate = eventDelegate,
    )
}
