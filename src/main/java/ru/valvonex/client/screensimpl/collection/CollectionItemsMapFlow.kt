/*
 * Maps a flow of content arrays to collection screen items states. Each collection collects the
 * upstream once through a new CollectionItemsMapCollector, so presenter state is read per emitted
 * array.
 */
package ru.valvonex.client.screensimpl.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionScreenItemsState

class CollectionItemsMapFlow(
    private val upstream: Flow<Array<LightContent>>,
    private val presenter: CollectionScreenPresenter,
    private val changedAfterFilterAndSorting: Boolean,
): Flow<CollectionScreenItemsState> {
    override suspend fun collect(collector: FlowCollector<CollectionScreenItemsState>) {
        upstream.collect(
            CollectionItemsMapCollector(collector, presenter, changedAfterFilterAndSorting)
        )
    }
}
