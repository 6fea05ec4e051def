/*
 * Wraps each array of tile states it receives in a new TileListState and emits that list state to
 * the downstream collector.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.TileItemState
import ru.valvonex.models.screen.state.TileListState

class TileStatesToListStateCollector(
    private val downstream: FlowCollector<TileListState>
) : FlowCollector<Array<TileItemState>> {

    override suspend fun emit(value: Array<TileItemState>) {
        TileListState(value).apply {
            downstream.emit(this)
        }
    }
}
