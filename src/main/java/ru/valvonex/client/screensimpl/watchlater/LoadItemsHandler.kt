/*
 * Starts loading watch-later items for the given positions through the presenter, under a fixed
 * use-case key.
 */
package ru.valvonex.client.screensimpl.watchlater

class LoadItemsHandler(
    private val presenter: WatchLaterScreenPresenter,
) : suspend (IntArray) -> Unit {

    override suspend operator fun invoke(positions: IntArray) {
        // Read before the load starts; a non-null stored motivation state sets
        // useStoredMotivation.
        val wasStoredMotivationState = presenter.mStoredMotivationState != null
        // Starts a new load only when none is in progress
        val isLoadingInserted = presenter.mIsLoading.compareAndSet(false, true)
        // If a load is already running, these positions are dropped and mIsLoading is not reset
        // here.
        if (isLoadingInserted) {
            presenter.fireUseCase(
                flow = presenter.getWatchLaterState(
                    isUpdate = false,
                    useStoredMotivation = wasStoredMotivationState,
                    nextContent = positions,
                ),
                key = "load_WatchLaterScreenItemsState",
            )
        }
    }
}
