/*
 * Turns a lazy list's visible grid range into a snapshot flow and hands it to
 * fireVisibilityChanges with the debounce timeout, column count and first/last callback.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration

/**
 * snapshotFlow reruns the range producer whenever the layout info it reads changes, and emits only
 * when the resulting pair differs from the previous one.
 */
internal suspend fun lazyListVisibilityFlow(
    debounceDurationSeconds: Duration,
    eventDelegate: (first: Int, last: Int) -> Unit,
    columns: Int?,
    state: LazyListState,
    countOfItemsBeforeGrid: Int,
    isLastItemMatched: (Any?) -> Boolean,
    filter: (Any?) -> Boolean,
) =
    snapshotFlow(
        LazyListVisibleRange(
            state = state,
            countOfItemsBeforeGrid = countOfItemsBeforeGrid,
            isLastItemMatched = isLastItemMatched,
            filter = filter,
        )
    )
        .fireVisibilityChanges(
            timeout = debounceDurationSeconds,
            onVisibleChanged = eventDelegate,
            columns = columns,
        )
