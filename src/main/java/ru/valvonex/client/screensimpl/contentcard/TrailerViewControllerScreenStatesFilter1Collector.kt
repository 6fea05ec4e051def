/*
 * Wraps a downstream collector and forwards only the TrailerBlockState values whose pageId the
 * controller accepts.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState

class TrailerViewControllerScreenStatesFilter1Collector(
        private val downstream: FlowCollector<TrailerBlockState>,
        private val controller: TrailerViewController
) : FlowCollector<TrailerBlockState> {

    override suspend fun emit(value: TrailerBlockState) {
        // Rejected states are dropped silently; emit suspends on downstream only for accepted
        // ones.
        if (controller.isTargetHolder(value.pageId)) {
            downstream.emit(value)
        }
    }
}
