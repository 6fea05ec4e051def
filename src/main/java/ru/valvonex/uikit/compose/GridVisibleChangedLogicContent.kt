/*
 * Stores a lazy grid state together with its debounce duration, key filter and first/last
 * callback, and passes them to the grid's ApplyItemsVisibleChangedLogic extension when invoked.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import kotlin.time.Duration

internal class GridVisibleChangedLogicContent(
    private val state: LazyGridState,
    private val debounceDurationSeconds: Duration,
    private val filter: (Any?) -> Boolean,
    private val eventDelegate: (Int, Int) -> Unit
) {
    /**
     * Must be called from composition, because the call it delegates to is itself composable.
     */
    @Composable
    operator fun invoke() {
        state.ApplyItemsVisibleChangedLogic(
            debounceDurationSeconds = debounceDurationSeconds,
            filter = filter,
            eventDelegate = eventDelegate
        )
    }
}
