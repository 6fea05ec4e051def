/*
 * Wraps a downstream collector and forwards only the TrailerProgressState values whose uniqueId
 * the controller accepts.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState

class TrailerViewControllerScreenStatesFilter3Collector(
        private val downstream: FlowCollector<TrailerProgressState>,
        private val controller: TrailerViewController
) : FlowCollector<TrailerProgressState> {

    override suspend fun emit(value: TrailerProgressState) {
        // Progress updates for any other holder are dropped here and never reach the downstream
        // collector.
        if (controller.isTargetHolder(value.uniqueId)) {
            downstream.emit(value)
        }
    }
}
