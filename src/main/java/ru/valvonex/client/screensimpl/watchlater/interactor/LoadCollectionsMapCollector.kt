/*
 * Maps each upstream batch of contents to horizontal-poster item states, saving the batch on the
 * shared interactor before forwarding.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionItemState

class LoadCollectionsMapCollector(
    private val downstream: FlowCollector<Array<CollectionItemState>>,
    private val interactor: WatchLaterCollectionItemsInteractor
) : FlowCollector<Array<LightContent>> {
    override suspend fun emit(value: Array<LightContent>) {
        // Set before emitting, so downstream code sees the matching batch.
        interactor.contents = value
        // Same size and order as input; empty in, empty out.
        downstream.emit(MutableList(value.size) { index ->
            CollectionItemStateFactory.createHorizontalPoster(
                value[index],
                interactor.subscriptionController,
                true
            )
        }.toTypedArray())
    }
}
