/*
 * Stores a lazy list state with all the settings for visibility tracking and forwards them
 * unchanged to the list's ApplyItemsVisibleChangedLogic extension when invoked from composition.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import kotlin.time.Duration

/**
 * The two predicates have different jobs: filter picks the items that count as grid cells, while
 * isLastItemMatched counts visible items that shift the end position.
 */
internal class LazyListVisibleChangedLogicContent(
    private val state: LazyListState,
    private val debounceDurationSeconds: Duration,
    private val columns: Int?,
    private val countOfItemsBeforeGrid: Int,
    private val filter: (key: Any?) -> Boolean,
    private val isLastItemMatched: (key: Any?) -> Boolean,
    private val eventDelegate: (first: Int, last: Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        state.ApplyItemsVisibleChangedLogic(
            debounceDurationSeconds = debounceDurationSeconds,
            columns = columns,
            countOfItemsBeforeGrid = countOfItemsBeforeGrid,
            filter = filter,
            isLastItemMatched = isLastItemMatched,
            eventDelegate = eventDelegate
        )
    }
}
