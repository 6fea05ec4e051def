/*
 * Wraps the presenter's fireState in a suspend invoke operator so a delete-mode state can be
 * passed along as a callable.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.models.screen.state.DeleteModeState

internal class HistoryFireStateReference(
    private val receiver: HistoryScreenPresenter
) {
    suspend operator fun invoke(state: DeleteModeState) {
        receiver.fireState(state)
    }
}
