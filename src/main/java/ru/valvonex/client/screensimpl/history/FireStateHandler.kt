/*
 * Collects a DeleteModeState flow and hands each emitted state, unchanged and in order, to the
 * presenter's fireState.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.DeleteModeState

internal class FireStateHandler(
    private val presenter: HistoryScreenPresenter
) : FlowCollector<DeleteModeState> {
    override suspend fun emit(value: DeleteModeState) {
        presenter.fireState(value)
    }
}
