package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.screens.event.ToolBarCancelClickEvent
import ru.valvonex.models.screen.state.DeleteModeState

internal class CancelClickRemovedItemsAction(
        private val presenter: HistoryScreenPresenter,
) : suspend (ToolBarCancelClickEvent?) -> Flow<DeleteModeState> {
    /**
     * The event may be null and is never read. Callers get presenter.getRemovedCheckedItems() instead.
     */
    override suspend fun invoke(event: ToolBarCancelClickEvent?): Flow<DeleteModeState> = presenter.getRemovedCheckedItems()
}
