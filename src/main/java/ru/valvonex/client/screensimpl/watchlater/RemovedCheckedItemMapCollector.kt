/*
 * Builds a delete-mode state for each emitted position array, pairing the presenter's current
 * delete-mode flag with those positions, and passes it downstream.
 */
package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.factory.DeleteModeStateFactory
import ru.valvonex.models.screen.state.DeleteModeState

class RemovedCheckedItemMapCollector(
    private val downstream: FlowCollector<DeleteModeState>,
    private val presenter: WatchLaterScreenPresenter,
) : FlowCollector<Array<Int>> {

    override suspend fun emit(value: Array<Int>) {
        // The flag is read at emit time, so each state reflects the mode current at that emission.
        val deleteModeState = DeleteModeStateFactory.createWithCheckedPositions(
            presenter.mIsInDeleteMode,
            value.toIntArray(),
        )

        downstream.emit(deleteModeState)
    }
}
