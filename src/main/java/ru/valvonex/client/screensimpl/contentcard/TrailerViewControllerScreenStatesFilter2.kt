package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState

/**
 * Passes on only the states for which the controller is the target holder.
 */
class TrailerViewControllerScreenStatesFilter2(
        private val upstream: Flow<TrailerContentInfoState>,
        private val controller: TrailerViewController
) : Flow<TrailerContentInfoState> {

    /**
     * Content info states are matched on uniqueId, not pageId. Every collect starts a fresh
     * collection of upstream.
     */
    override suspend fun collect(collector: FlowCollector<TrailerContentInfoState>) =
            upstream.collect(TrailerViewControllerScreenStatesFilter2Collector(collector, controller))
}
