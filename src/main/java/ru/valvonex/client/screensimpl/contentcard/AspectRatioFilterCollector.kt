/*
 * Filters aspect ratio states for a downstream collector, asking the controller which holder each
 * state belongs to.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState

class AspectRatioFilterCollector(
    private val downstream: FlowCollector<TrailerAspectRatioState>,
    private val controller: TrailerViewController,
) : FlowCollector<TrailerAspectRatioState> {

    override suspend fun emit(value: TrailerAspectRatioState) {
        // Both checks must pass, so a NaN ratio is dropped even when it is for the target holder.
        if (controller.isTargetHolder(uniqueId = value.uniqueId) && !value.aspectRatio.isNaN()) {
            downstream.emit(value)
        }
    }
}
