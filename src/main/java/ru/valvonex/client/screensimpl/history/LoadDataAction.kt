package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.history.factory.HistoryRecyclerStateFactory
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.screen.state.HistoryRecyclerState

/**
 * Loads history data action.
 *
 * Builds either stub state or the history state from the stored items
 * and emits it to the collector.
 */
internal class LoadDataAction(private val presenter: HistoryScreenPresenter) {
    suspend operator fun invoke(collector: FlowCollector<HistoryRecyclerState>) {
        val historyContents: Array<WatchHistoryContent> = presenter.mHistoryItemsInteractor.getAll()
        val storedMotivationState = presenter.mStoredMotivationState

        // Stubs are built when there are no items or no motivation state has been stored yet.
        collector.emit(if (historyContents.isEmpty() || storedMotivationState == null) {
            HistoryRecyclerStateFactory.createStubs(null, true)
        } else {
            // The third argument is always false here, while HistoryStateCombiner derives it from
            // mIsLastPageLoaded.
            presenter.transformToHistoryRecyclerState(
                historyContents,
                storedMotivationState,
                false
            )
        })
    }
}
