/*
 * Adapts a collector of item arrays to horizontal recommendation states: each incoming state is
 * reduced to its items array and emitted downstream, and no state is dropped.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState

class HorizontalItemsCollector(
    private val downstream: FlowCollector<Array<LiveSearchHorizontalItemState>>
) : FlowCollector<LiveSearchRecommendsHorizontalState> {
    override suspend fun emit(value: LiveSearchRecommendsHorizontalState) {
        downstream.emit(value.items)
    }
}
