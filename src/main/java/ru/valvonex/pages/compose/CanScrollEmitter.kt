/*
 * Reports whether scrolling counts as settled: each scroll-state change calls onCanScroll with
 * true unless a scroll is running while the list can still move both ways.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

internal class CanScrollEmitter(
    private val lazyState: LazyListState,
    private val onCanScroll: (Boolean) -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean): Unit =
        onCanScroll(!value || !lazyState.canScrollBackward || !lazyState.canScrollForward)
}
