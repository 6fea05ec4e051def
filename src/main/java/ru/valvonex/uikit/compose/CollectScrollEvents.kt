/*
 * Turns lazy-list scroll positions into lists of visible item indices, once the position has
 * stayed still for two seconds, and publishes each list to a shared flow and a Compose state.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectScrollEvents(
    lazyState: LazyListState?,
    onScrollY: MutableSharedFlow<List<Int>>,
    visibleRowsState: MutableState<List<Int>>,
) {
    // With no list state, the function returns at once and collects nothing.
    if (lazyState != null) {
        // Produces a new pair whenever either the first visible index or its offset changes, and
        // the conflated buffer keeps only the latest pair when collection falls behind.
        snapshotFlow {
            lazyState.firstVisibleItemIndex to lazyState.firstVisibleItemScrollOffset
        }
            .buffer(Channel.CONFLATED)
            .waitForScroll(lazyState)
            .debounce(2.toDuration(DurationUnit.SECONDS))
            .distinctUntilChanged()
            .collect {
                val firstVisibleIndex = lazyState.takeVisibleItems(50)
                    .map { it.index }
                // An empty result is not sent to the shared flow, but it is still written to the
                // state, so the state can become empty.
                if (firstVisibleIndex.isNotEmpty()) {
                    onScrollY.emit(firstVisibleIndex)
                }
                visibleRowsState.value = firstVisibleIndex
            }
    }
}
