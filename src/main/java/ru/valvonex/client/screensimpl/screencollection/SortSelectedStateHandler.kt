/*
 * Applies a newly selected sort: stores it as the current model, resets the items interactor's
 * paging, fires a from-start item load and then fires the sort-checked state.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.models.SortModel
import ru.valvonex.models.screen.state.CollectionScreenItemsState

internal class SortSelectedStateHandler(
    private val presenter: CollectionScreenPresenter
) {
    suspend operator fun invoke(model: SortModel) {
        presenter.mCurrentSortModel = model
        val itemsInteractor = presenter.mCollectionItemsInteractor
        // The reset happens before getCollectionItemsObservable is called, so at that call the
        // interactor already holds page 0, an empty list and the new current sort model.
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
