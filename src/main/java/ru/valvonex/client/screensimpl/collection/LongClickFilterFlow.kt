/*
 * Wraps a flow of long-click events so that each collection runs the upstream through a new
 * LongClickFilterCollector, which drops events while the active profile is a child one.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent

class LongClickFilterFlow (
    private val upstream: Flow<CollectionItemLongClickEvent>,
    private val presenter: CollectionScreenPresenter,
): Flow<CollectionItemLongClickEvent> {
    override suspend fun collect(collector: FlowCollector<CollectionItemLongClickEvent>) {
        upstream.collect(LongClickFilterCollector(collector, presenter))
    }
}
