package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.time.Duration

/**
 * Uses a [LazyListState] to provide and collect snapshots of visible items, applies debouncing
 * to reduce frequent emissions, and filters consecutive identical emissions.
 *
 * @param debounceDurationSeconds Debounce duration.
 * @param listState Current state of the `LazyColumn`, should contain visible item information.
 * @param countOfItemsBeforeGrid Number of items before the grid for correcting indices.
 * @param title Title to be included in the `ChangedItems` result. That's just for filtering.
 * @param isLastItemMatched Lambda function to check if the item is the last matched item.
 * @param filter Lambda function to filter which keys are considered.
 * @param columns Number of columns in the grid.
 * @param eventDelegate Callback function to notify about the visible range of items.
 */
@OptIn(FlowPreview::class)
internal suspend inline fun collectChangedItems(
    debounceDurationSeconds: Duration,
    listState: LazyListState,
    countOfItemsBeforeGrid: Int,
    title: MutableState<String>?,
    noinline isLastItemMatched: (key: Any) -> Boolean,
    noinline filter: (key: Any) -> Boolean,
    columns: Int?,
    noinline eventDelegate: (firstVisible: Int, lastVisible: Int) -> Unit
) {
    // debounce comes first, so only a state that stays unchanged for debounceDurationSeconds is
    // passed on. Continuous scrolling emits nothing. distinctUntilChanged then drops a settled
    // state that matches the last one passed by title and keys.
    snapshotFlow(ChangedItemsProvider(listState, countOfItemsBeforeGrid, title, isLastItemMatched, filter))
        .debounce(debounceDurationSeconds)
        .distinctUntilChanged(ChangedItemsComparison)
        .collect(ChangedItemsCollector(columns, eventDelegate))
}
