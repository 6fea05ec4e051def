package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState

/**
 * Passes on only the states for which the controller is the target holder.
 */
class TrailerViewControllerScreenStatesFilter1(
        private val upstream: Flow<TrailerBlockState>,
        private val controller: TrailerViewController
) : Flow<TrailerBlockState> {

    /**
     * Each collect wraps the caller's collector, so filtering runs only while upstream is being
     * collected. Block states are matched on pageId.
     */
    override suspend fun collect(collector: FlowCollector<TrailerBlockState>) =
            upstream.collect(TrailerViewControllerScreenStatesFilter1Collector(collector, controller))
}
