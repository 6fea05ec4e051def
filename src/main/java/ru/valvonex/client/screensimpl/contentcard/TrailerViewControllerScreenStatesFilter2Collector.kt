/*
 * Wraps a downstream collector and forwards a TrailerContentInfoState only when its uniqueId
 * passes the controller's target-holder check.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState

class TrailerViewControllerScreenStatesFilter2Collector(
        private val downstream: FlowCollector<TrailerContentInfoState>,
        private val controller: TrailerViewController
) : FlowCollector<TrailerContentInfoState> {

    override suspend fun emit(value: TrailerContentInfoState) {
        // A rejected state is not emitted or buffered, so it is simply lost for this collector.
        if (controller.isTargetHolder(value.uniqueId)) {
            downstream.emit(value)
        }
    }
}
