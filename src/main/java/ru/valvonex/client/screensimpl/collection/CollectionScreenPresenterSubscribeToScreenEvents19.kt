package ru.valvonex.client.screensimpl.collection

import ru.valvonex.models.SortModel
import ru.valvonex.models.screen.state.CollectionScreenItemsState

internal suspend fun CollectionScreenPresenter.onSortModelSelected(sortModel: SortModel) {
    mCurrentSortModel = sortModel
    // Reset along with the sort change so the count from the previous ordering is not carried into
    // the reload.
    mLastLoadRequestedOnCount = 0
    // Clear old items and reload them with the new sort
    mCollectionItemsInteractor.resetToDefault()
    fireUseCase(getCollectionItemsObservable(false, true), CollectionScreenItemsState::class.java)
    fireSortCheckedState()
}
