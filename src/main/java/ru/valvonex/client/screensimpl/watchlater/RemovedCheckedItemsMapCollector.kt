/*
 * Emits one delete-mode state per incoming array, built by DeleteModeStateFactory from the
 * presenter's current delete-mode flag.
 */
package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.factory.DeleteModeStateFactory
import ru.valvonex.models.screen.state.DeleteModeState

class RemovedCheckedItemsMapCollector(
    private val downstream: FlowCollector<DeleteModeState>,
    private val presenter: WatchLaterScreenPresenter,
) : FlowCollector<Array<Int>> {

    override suspend fun emit(value: Array<Int>) {
        // No positions reach the factory, so two arrays emitted while the flag is the same give
        // states built from the same input.
        val deleteModeState = DeleteModeStateFactory.create(presenter.mIsInDeleteMode)
        downstream.emit(deleteModeState)
    }
}
