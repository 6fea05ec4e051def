package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.screen.state.DeleteModeState

class RemovedCheckedItemsHandler(
    private val presenter: WatchLaterScreenPresenter,
) : suspend (IntArray) -> Flow<DeleteModeState> {

    /**
     * Positions are ignored; the presenter supplies the removed checked items.
     */
    override suspend operator fun invoke(positions: IntArray): Flow<DeleteModeState> {
        return presenter.getRemovedCheckedItems()
    }
}
