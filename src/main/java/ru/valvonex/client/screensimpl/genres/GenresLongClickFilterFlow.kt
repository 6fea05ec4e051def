/*
 * Cold flow wrapper: each collect call subscribes upstream through a new
 * GenresLongClickFilterCollector, so long clicks reach the collector only while the active profile
 * is not a child.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent

class GenresLongClickFilterFlow(
    private val upstream: Flow<CollectionItemLongClickEvent>,
    private val presenter: GenresScreenPresenter,
) : Flow<CollectionItemLongClickEvent> {
    override suspend fun collect(collector: FlowCollector<CollectionItemLongClickEvent>) {
        upstream.collect(GenresLongClickFilterCollector(collector, presenter))
    }
}
