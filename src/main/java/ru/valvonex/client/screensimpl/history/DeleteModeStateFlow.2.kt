package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.DeleteModeState

/**
 * Cold flow: each collect subscribes to sourceFlow anew and turns every source item into one
 * DeleteModeState.
 */
internal class DeleteModeStateFlow(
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
