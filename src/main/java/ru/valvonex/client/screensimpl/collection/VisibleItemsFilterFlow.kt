/*
 * Wraps a flow of item visibility events so that each collection runs the upstream through a new
 * VisibleItemsFilterCollector, dropping events until the presenter's collection info is set.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent

class VisibleItemsFilterFlow(
    private val upstream: Flow<ItemsVisibleScreenEvent>,
    private val presenter: CollectionScreenPresenter,
): Flow<ItemsVisibleScreenEvent> {
    override suspend fun collect(collector: FlowCollector<ItemsVisibleScreenEvent>) {
        upstream.collect(VisibleItemsFilterCollector(collector, presenter))
    }
}
