/*
 * Filters a flow of input-change events by wrapping the downstream collector in
 * VibeInputChangedFilterCollector on each collection. The query comparison happens per event, so
 * it always reads the controller's query at that moment.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VibeInputChangedFlow(
    private val upstream: Flow<VibeSearchScreenEvents.InputChanged>,
    private val presenter: VibeSearchScreenPresenter
) : Flow<VibeSearchScreenEvents.InputChanged> {

    override suspend fun collect(collector: FlowCollector<VibeSearchScreenEvents.InputChanged>) {
        upstream.collect(
            VibeInputChangedFilterCollector(collector, presenter)
        )
    }

}
