package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.factory.DeleteModeStateFactory
import ru.valvonex.models.screen.state.DeleteModeState

/**
 * Collects removed checked items and produces DeleteModeState.
 *
 * The emitted items are ignored; the state is built from the presenter's
 * current delete mode.
 */
class DeleteModeStateCollector(
    private val downstream: FlowCollector<DeleteModeState>,
    private val presenter: HistoryScreenPresenter
) : FlowCollector<Array<Int>> {

    override suspend fun emit(value: Array<Int>) {
        // Reads mIsInDeleteMode when each item arrives, so one state is emitted per source
        // emission even if the mode is unchanged.
        val state = DeleteModeStateFactory.create(presenter.mIsInDeleteMode)
        downstream.emit(state)
    }
}
