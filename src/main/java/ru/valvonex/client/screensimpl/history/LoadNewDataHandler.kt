/*
 * Asks the presenter's use case for another HistoryRecyclerState when new data is requested and
 * more pages remain.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.models.screen.state.HistoryRecyclerState

internal class LoadNewDataHandler(
        private val presenter: HistoryScreenPresenter
) : FlowCollector<LoadNewDataEvent> {
    override suspend fun emit(value: LoadNewDataEvent) {
        // compareAndSet claims the loading flag atomically, so repeated events during a load are
        // dropped.
        if (!presenter.mHistoryItemsInteractor.mIsLastPageLoaded && presenter.mIsLoading.compareAndSet(false, true)) {
            val state = presenter.getHistoryState(false, presenter.mStoredMotivationState != null, null)
            presenter.fireUseCase(state, HistoryRecyclerState::class.java)
        }
    }
}
