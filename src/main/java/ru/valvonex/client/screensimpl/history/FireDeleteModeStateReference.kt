/*
 * A suspend function object that forwards each DeleteModeState it receives to the presenter's
 * fireState.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.models.screen.state.DeleteModeState

internal class FireDeleteModeStateReference(
        private val presenter: HistoryScreenPresenter,
) : suspend (DeleteModeState) -> Unit {
    override suspend fun invoke(state: DeleteModeState) {
        presenter.fireState(state)
    }
}
