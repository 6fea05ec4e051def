/*
 * Adapts an upstream flow into DeleteModeState values. Nothing runs until collect is called, and
 * each collection subscribes to the source anew with a collector wrapping the downstream one.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.DeleteModeState

/**
 * Flow for delete mode state.
 *
 * Produces: DeleteModeState from the presenter's delete mode
 */
class DeleteModeStateFlow(
    private val source: Flow<Array<Int>>,
    private val presenter: HistoryScreenPresenter
) : Flow<DeleteModeState> {

    override suspend fun collect(collector: FlowCollector<DeleteModeState>) {
        // Each array from the source becomes one state, read from the presenter's delete mode at
        // emission time. The array's contents are never used.
        source.collect(DeleteModeStateCollector(collector, presenter))
    }
}

internal class DeleteModeStateFlow1(
        private val sourceFlow: Flow<Any?>,
        private val presenter: HistoryScreenPresenter,
) : Flow<DeleteModeState> {
    override suspend fun collect(collector: FlowCollector<DeleteModeState>) {
        sourceFlow.collect(
                DeleteModeStateFlowCollector(
                        downstream = collector,
                        presenter = presenter,
                )
        )
    }
}
