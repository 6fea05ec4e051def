/*
 * Maps a stream of position arrays to delete-mode states by routing every collection through a
 * RemovedCheckedItemsMapCollector bound to the presenter.
 */
package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.DeleteModeState

class RemovedCheckedItemsFlow(
    private val source: Flow<Array<Int>>,
    private val presenter: WatchLaterScreenPresenter,
) : Flow<DeleteModeState> {

    override suspend fun collect(collector: FlowCollector<DeleteModeState>) {
        source.collect(RemovedCheckedItemsMapCollector(collector, presenter))
    }
}
