/*
 * Builds a snapshot flow of the staggered grid's filtered visible range and debounces it through
 * fireVisibilityChanges.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration

internal suspend fun staggeredGridVisibilityFlow(
    debounceDurationSeconds: Duration,
    eventDelegate: (Int, Int) -> Unit,
    state: LazyStaggeredGridState,
    filter: (Any?) -> Boolean,
) = snapshotFlow(
    StaggeredGridVisibleRange(
        state = state,
        filter = filter,
    )
)
    .fireVisibilityChanges(
        timeout = debounceDurationSeconds,
        onVisibleChanged = eventDelegate,
        columns = null,
    )
