/*
 * Passes a delete-mode state unchanged to the presenter's fireState.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.models.screen.state.DeleteModeState

internal suspend fun HistoryScreenPresenter.fireDeleteModeState(state: DeleteModeState) {
    fireState(state)
}
