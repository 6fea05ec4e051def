/*
 * Starts loading the next page of collection items when the list reports how many items it shows.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.utils.Tracer

internal class LoadNewDataEventHandler(
   private val presenter: CollectionScreenPresenter,
) {
    suspend operator fun invoke(event: LoadNewDataEvent) {
        val itemsCount = event.itemsCount
        // A load starts only for a new item count that goes past the loaded contents, for example
        // 21 shown with 20 loaded. compareAndSet must also set the loading flag, and the last page
        // must not be loaded yet. compareAndSet runs only if the first two checks pass.
        if (presenter.mLastLoadRequestedOnCount != itemsCount
            && itemsCount >= presenter.mCollectionItemsInteractor.mContents.size + 1
            && presenter.mIsLoading.compareAndSet(false, true)
            && !presenter.mCollectionItemsInteractor.mIsLastPageLoaded
        ) {
            // The count is recorded, so a repeated event with the same count is skipped.
            presenter.mLastLoadRequestedOnCount = itemsCount
            presenter.fireUseCase(
                presenter.getCollectionItemsObservable(
                    true,
                ),
                CollectionScreenItemsState::class.java,
            )
        } else {
            // In every other case it only logs the values that decided the skip.
            Tracer.logCallStack(
                "load next: skip",
                itemsCount,
                presenter.mLastLoadRequestedOnCount,
                presenter.mCollectionItemsInteractor.mContents.size,
                !presenter.mCollectionItemsInteractor.mIsLastPageLoaded,
                presenter.mIsLoading.get(),
            )
        }
    }
}
