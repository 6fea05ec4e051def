package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration

/**
 * Processes the state changes of the grid and triggers corresponding events.
 *
 * @param debounceDurationSeconds Debounce duration.
 * @param eventDelegate Callback function to notify about the visible range of items.
 * @param gridState The [LazyGridState] of the grid.
 * @param filter The function to filter the visible items.
 */
internal suspend inline fun collectVisibleChanges(
    debounceDurationSeconds: Duration,
    noinline eventDelegate: (Int, Int) -> Unit,
    gridState: LazyGridState,
    noinline filter: (Any) -> Boolean
) {
    // snapshotFlow runs the provider again whenever the grid layout info it reads changes. It
    // emits only when the new pair differs from the previous one.
    snapshotFlow(VisibleRangeProvider(gridState, filter))
        .fireVisibilityChanges(debounceDurationSeconds, eventDelegate, null)
}
