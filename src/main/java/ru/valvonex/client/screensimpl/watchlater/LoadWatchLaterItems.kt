/*
 * Requests watch-later items, and asks for restore mode when a motivation state is stored.
 */
package ru.valvonex.client.screensimpl.watchlater

private suspend fun WatchLaterScreenPresenter.loadWatchLaterItems(ids: IntArray?) {
    val restoreState = mStoredMotivationState != null
    // Only a call that flips mIsLoading from false fires the load.
    if (mIsLoading.compareAndSet(false, true)) {
        fireUseCase(
            getWatchLaterState(
                false,
                restoreState,
                ids
            ), "load_WatchLaterScreenItemsState"
        )
    }
}
