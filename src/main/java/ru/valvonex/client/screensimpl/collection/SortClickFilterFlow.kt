/*
 * Wraps a flow of sort button clicks so that each collection runs the upstream through a new
 * SortClickFilterCollector, dropping clicks while the presenter has no sort model.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.collection.event.SortButtonClickEvent

class SortClickFilterFlow(
    private val upstream: Flow<SortButtonClickEvent>,
    private val presenter: CollectionScreenPresenter,
) : Flow<SortButtonClickEvent> {
    override suspend fun collect(collector: FlowCollector<SortButtonClickEvent>) {
        upstream.collect(SortClickFilterCollector(collector, presenter))
    }
}
