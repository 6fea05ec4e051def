/*
 * Exposes an aspect ratio flow that yields only the states that pass the aspect ratio filter
 * collector.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState

class AspectRatioFilterFlow(
    private val upstream: Flow<TrailerAspectRatioState>,
    private val controller: TrailerViewController,
) : Flow<TrailerAspectRatioState> {

    /**
     * Nothing runs until collect is called, and each call collects upstream afresh through a new
     * filter.
     */
    override suspend fun collect(collector: FlowCollector<TrailerAspectRatioState>) {
        upstream.collect(
            AspectRatioFilterCollector(collector, controller),
        )
    }
}
