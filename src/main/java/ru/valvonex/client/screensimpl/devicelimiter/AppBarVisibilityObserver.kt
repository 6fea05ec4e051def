/*
 * Keeps a shared app bar visibility flag in step with a lazy list's scroll, recomputing it each
 * time the first visible item's pixel offset changes while run is being collected.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged

internal class AppBarVisibilityObserver(
    private val listState: LazyListState,
    private val appBarVisibility: MutableState<Boolean>,
    private val density: Density,
    private val scrollDeltaDp: Float,
) {

    /**
     * Suspends until the calling coroutine is cancelled, because a snapshotFlow never completes on
     * its own.
     */
    suspend fun run() {
        snapshotFlow {
            listState.firstVisibleItemScrollOffset
        }.distinctUntilChanged().collect { scrollDistance ->
            // Visible once scrolled past the delta or past the first item
            appBarVisibility.value =
                with(density) { scrollDistance.toDp() } > scrollDeltaDp.dp || listState.firstVisibleItemIndex > 0
        }
    }
}
