/*
 * Maps a staggered grid's visible items to the keys that pass the filter, and feeds that flow to
 * fireVisibilityChanges with the given debounce and delegate.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration

suspend fun staggeredKeyVisibilityEffect(
    debounce: Duration,
    eventDelegate: (List<Any>) -> Unit,
    state: LazyStaggeredGridState,
    filter: (Any) -> Boolean
) {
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
