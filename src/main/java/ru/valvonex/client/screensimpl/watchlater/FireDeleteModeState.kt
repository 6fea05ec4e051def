/*
 * Forwards a delete-mode state unchanged to the presenter's fireState.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.models.screen.state.DeleteModeState

private suspend fun WatchLaterScreenPresenter.fireDeleteModeState(state: DeleteModeState) {
    fireState(state)
}
