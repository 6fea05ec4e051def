/*
 * Maps a stream of position arrays to delete-mode states by routing every collection through a
 * RemovedCheckedItemMapCollector bound to the presenter.
 */
package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.DeleteModeState

class RemovedCheckedItemFlow(
    private val source: Flow<Array<Int>>,
    private val presenter: WatchLaterScreenPresenter,
) : Flow<DeleteModeState> {

    override suspend fun collect(collector: FlowCollector<DeleteModeState>) {
        // Mapping happens lazily, only while a collector is active.
        source.collect(RemovedCheckedItemMapCollector(collector, presenter))
    }
}
