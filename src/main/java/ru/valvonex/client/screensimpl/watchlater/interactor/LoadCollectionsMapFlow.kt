/*
 * Wraps a content-array flow so that every collection routes its batches through
 * LoadCollectionsMapCollector, yielding item-state arrays.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionItemState

class LoadCollectionsMapFlow(
    private val source: Flow<Array<LightContent>>,
    private val interactor: WatchLaterCollectionItemsInteractor
) : Flow<Array<CollectionItemState>> {
    override suspend fun collect(collector: FlowCollector<Array<CollectionItemState>>) {
        // Each collect builds a new collector and re-collects the source.
        source.collect(LoadCollectionsMapCollector(collector, interactor))
    }
}
