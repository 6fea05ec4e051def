package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState

/**
 * Passes on only the states for which the controller is the target holder.
 */
class TrailerViewControllerScreenStatesFilter3(
        private val upstream: Flow<TrailerProgressState>,
        private val controller: TrailerViewController
) : Flow<TrailerProgressState> {

    /**
     * Progress states are matched on uniqueId. Every collect starts a fresh collection of upstream
     * through a new wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<TrailerProgressState>) =
            upstream.collect(TrailerViewControllerScreenStatesFilter3Collector(collector, controller))
}
