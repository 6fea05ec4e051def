/*
 * Rebuilds the history state with the emitted IntArray and fires it as a HistoryRecyclerState use
 * case; unlike new-data loading, it skips the loading flag and last-page check.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.HistoryRecyclerState

internal class PositionsHandler(
        private val presenter: HistoryScreenPresenter
) : FlowCollector<IntArray> {
    override suspend fun emit(value: IntArray) {
        val state = presenter.getHistoryState(false, presenter.mStoredMotivationState != null, value)
        presenter.fireUseCase(state, HistoryRecyclerState::class.java)
    }
}
