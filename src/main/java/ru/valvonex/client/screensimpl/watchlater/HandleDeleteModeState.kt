/*
 * Handles a delete-mode state by passing it straight to fireState.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.models.screen.state.DeleteModeState

private suspend fun WatchLaterScreenPresenter.handleDeleteModeState(state: DeleteModeState) {
    fireState(state)
}
