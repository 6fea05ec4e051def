package ru.valvonex.client.screensimpl.favourite.interactor

import ru.valvonex.models.screen.state.CollectionItemState

internal class CollectionItemsPrefetcher(
    private val interactor: CollectionItemsInteractor,
) {
    /**
     * URLs keep the order of the states, sent as one batch per call; states without an image
     * are skipped.
     */
    suspend operator fun invoke(states: Array<out CollectionItemState>) {
        interactor.prefetchItems(states.mapNotNull { it.imageUrl }.toTypedArray())
    }
}
