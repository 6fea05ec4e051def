/*
 * Merges loaded history items with a motivation state into the recycler state that the presenter
 * builds.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.screen.state.HistoryRecyclerState
import ru.valvonex.models.screen.state.UserlistMotivationState

/**
 * Combines data with motivation state into final history state.
 */
internal class HistoryStateCombiner(private val presenter: HistoryScreenPresenter) {

    suspend operator fun invoke(
        contents: Array<WatchHistoryContent?>,
        state: UserlistMotivationState
    ): HistoryRecyclerState {
        // Null slots are dropped before transforming. The third argument is true while the
        // interactor reports that the last page is not yet loaded.
        return presenter.transformToHistoryRecyclerState(
            contents.filterNotNull().toTypedArray(),
            state,
            !presenter.mHistoryItemsInteractor.mIsLastPageLoaded
        )
    }
}
