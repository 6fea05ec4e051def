/*
 * Rebuilds the history list state for the given positions and fires it as the HistoryRecyclerState
 * use case.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.models.screen.state.HistoryRecyclerState

internal suspend fun HistoryScreenPresenter.fireHistoryRecycler(positions: IntArray) {
    // The motivation bubble counts as visible whenever a motivation state is stored.
    val isMotivationBubbleVisible = mStoredMotivationState != null
    val state = getHistoryState(false, isMotivationBubbleVisible, positions)
    fireUseCase(state, HistoryRecyclerState::class.java)
}
