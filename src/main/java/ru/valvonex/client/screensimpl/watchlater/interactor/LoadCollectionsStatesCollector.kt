/*
 * Wraps each emitted item-state array in a new WatchLaterCollectionItemsState and passes it
 * downstream.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.WatchLaterCollectionItemsState

class LoadCollectionsStatesCollector(
    private val downstream: FlowCollector<WatchLaterCollectionItemsState>
) : FlowCollector<Array<CollectionItemState>> {
    override suspend fun emit(value: Array<CollectionItemState>) {
        // A fresh state per emission means earlier emitted states are never mutated by later ones.
        downstream.emit(WatchLaterCollectionItemsState().apply {
            items = value
        })
    }
}
