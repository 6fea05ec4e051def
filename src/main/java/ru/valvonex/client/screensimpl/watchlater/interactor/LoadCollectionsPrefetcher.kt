/*
 * Hands the image URLs of loaded item states to the interactor's prefetcher as one batch.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor

import ru.valvonex.models.screen.state.CollectionItemState

class LoadCollectionsPrefetcher(private val interactor: WatchLaterCollectionItemsInteractor) {

    suspend operator fun invoke(items: Array<CollectionItemState>) {
        // Batch keyed by interactor class name; null URLs stay in place.
        interactor.prefetcher.registerBatch(
            interactor.javaClass.name,
            Array<String?>(items.size) { index ->
                items[index].imageUrl
            }
        )
    }
}
