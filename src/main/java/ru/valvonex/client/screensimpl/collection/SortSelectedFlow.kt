/*
 * Turns a flow of sort-selection events into a flow of the sort models they select. Each collect
 * wraps the downstream collector in a SortSelectedFlowCollector, which does the lookup.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screens.event.SortSelectedEvent
import ru.valvonex.models.SortModel

internal class SortSelectedFlow(
    private val upstream: Flow<SortSelectedEvent>,
    private val presenter: CollectionScreenPresenter,
) : Flow<SortModel> {
    /**
     * The flow is cold: each call collects the upstream again with a fresh collector, so every
     * collector gets its own lookups.
     */
    override suspend fun collect(collector: FlowCollector<SortModel>) {
        upstream.collect(
            SortSelectedFlowCollector(
                downstream = collector,
                presenter = presenter
            )
        )
    }
}
