package ru.valvonex.client.screensimpl.history

import ru.valvonex.models.screen.state.DeleteModeState

internal class FireDeleteModeStateReference(
        private val presenter: HistoryScreenPresenter,
) : suspend (DeleteModeState) -> Unit {
    /**
     * Passes each state unchanged to presenter.fireState.
     */
    override suspend fun invoke(p1: DeleteModeState) {
        presenter.fireState(p1)
    }
}
