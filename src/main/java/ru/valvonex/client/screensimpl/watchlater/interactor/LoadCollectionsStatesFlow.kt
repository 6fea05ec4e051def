/*
 * Lifts a flow of item-state arrays into a flow of WatchLaterCollectionItemsState values, one per
 * upstream array.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.WatchLaterCollectionItemsState

class LoadCollectionsStatesFlow(
    private val source: Flow<Array<CollectionItemState>>
) : Flow<WatchLaterCollectionItemsState> {
    override suspend fun collect(collector: FlowCollector<WatchLaterCollectionItemsState>) {
        // No state is emitted until the source emits; each collect re-collects the source.
        source.collect(LoadCollectionsStatesCollector(collector))
    }
}
