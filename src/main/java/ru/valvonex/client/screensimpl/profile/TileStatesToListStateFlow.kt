/*
 * Converts a flow of tile-state arrays into a flow of TileListState: every collect call subscribes
 * to the source through a new TileStatesToListStateCollector.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.TileItemState
import ru.valvonex.models.screen.state.TileListState

class TileStatesToListStateFlow(
    private val source: Flow<Array<TileItemState>>
) : Flow<TileListState> {

    override suspend fun collect(collector: FlowCollector<TileListState>) {
        source.collect(TileStatesToListStateCollector(collector))
    }
}
