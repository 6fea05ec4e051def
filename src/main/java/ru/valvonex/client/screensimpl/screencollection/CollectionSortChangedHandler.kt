/*
 * Applies a newly chosen sort. It stores the sort model on the presenter, resets the items
 * interactor's paging and fires a reload of items from the start. It then fires the sort-checked
 * state.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlin.Pair
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.SortConfirmedEvent
import ru.valvonex.models.SortModel
import ru.valvonex.models.screen.state.CollectionScreenItemsState

/**
 * Handles sort order change: stores new sort, resets the items list and reloads from scratch.
 */
internal class CollectionSortChangedHandler(
    private val presenter: CollectionScreenPresenter
) {

    suspend operator fun invoke(payload: Pair<SortConfirmedEvent, SortModel>) {
        presenter.mCurrentSortModel = payload.second
        val itemsInteractor = presenter.mCollectionItemsInteractor
        // Paging is reset so the reload starts at page 0 and keeps no items from the previous
        // sort.
        itemsInteractor.mCurrentPage = 0
        itemsInteractor.mIsLastPageLoaded = false
        itemsInteractor.mContents = emptyList()
        presenter.fireUseCase(
            presenter.getCollectionItemsObservable(fromStart = true),
            CollectionScreenItemsState::class.java
        )
        presenter.fireSortCheckedState()
    }
}
