/*
 * Maps each toolbar delete click from an untyped flow to a DeleteModeState built from the
 * presenter's delete-mode flag, and emits that state downstream.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent
import ru.valvonex.client.screens.factory.DeleteModeStateFactory
import ru.valvonex.models.screen.state.DeleteModeState

internal class DeleteModeStateFlowCollector(
        private val downstream: FlowCollector<DeleteModeState>,
        private val presenter: HistoryScreenPresenter,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Type check only; null or any other value throws ClassCastException.
        value as ToolBarDeleteClickEvent
        DeleteModeStateFactory.create(presenter.mIsInDeleteMode).let { state ->
            downstream.emit(state)
        }
    }
}
