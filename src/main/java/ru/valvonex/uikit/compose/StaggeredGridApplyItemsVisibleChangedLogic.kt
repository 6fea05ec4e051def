/*
 * Starts a coroutine in composition that collects the staggered grid's visibility flow and reports
 * the debounced first and last visible indices.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Defaults to a 2-second debounce and a filter that accepts every key.
 */
@Composable
internal fun LazyStaggeredGridState.ApplyItemsVisibleChangedLogic(
    debounceDurationSeconds: Duration = 2.seconds,
    filter: (Any?) -> Boolean = AlwaysTrueFilterB,
    eventDelegate: (Int, Int) -> Unit,
) {
    val state = this
    // The remembered block is rebuilt whenever the state, filter, duration or callback changes.
    // Because it is a key of LaunchedEffect, the running collection is then cancelled and started
    // again.
    LaunchedEffect(
        state,
        remember(
            state,
            filter,
            debounceDurationSeconds,
            eventDelegate,
        ) {
            val block: suspend CoroutineScope.() -> Unit = {
                staggeredGridVisibilityFlow(
                    debounceDurationSeconds = debounceDurationSeconds,
                    eventDelegate = eventDelegate,
                    state = state,
                    filter = filter,
                )
            }
            block
        }
    )
}
