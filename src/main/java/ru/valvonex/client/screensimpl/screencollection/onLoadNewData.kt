/*
 * Decides whether to fetch the next page of collection items, firing the items use case when
 * loading is allowed and otherwise logging the skip.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.utils.Tracer

internal suspend fun CollectionScreenPresenter.onLoadNewData(event: LoadNewDataEvent) {
    val curCount = event.itemsCount
    // For example, itemsCount 21 against 20 loaded items passes (21 >= 21); compareAndSet then
    // claims the loading flag atomically, so only one caller passes while no load runs.
    if (curCount >= mCollectionItemsInteractor.mContents.size + 1
            && mIsLoading.compareAndSet(false, true)
            && !mCollectionItemsInteractor.mIsLastPageLoaded) {
        // продолжаем загружать остальные страницы по одной
        fireUseCase(getCollectionItemsObservable(true), CollectionScreenItemsState::class.java)
    } else {
        // The log holds the counts and both flags behind the skip.
        Tracer.logCallStack("load next: skip", curCount,
                mCollectionItemsInteractor.mContents.size,
                !mCollectionItemsInteractor.mIsLastPageLoaded,
                mIsLoading.get())
    }
}
