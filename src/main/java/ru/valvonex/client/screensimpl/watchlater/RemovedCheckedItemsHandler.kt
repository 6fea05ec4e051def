package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.client.screens.factory.DeleteModeStateFactory
import ru.valvonex.models.screen.state.DeleteModeState

class RemovedCheckedItemsHandler(
    private val presenter: WatchLaterScreenPresenter,
) : suspend (IntArray) -> Flow<DeleteModeState> {

    /**
     * Positions are ignored; the checked items are cleared and, once they are delivered, the
     * delete-mode state is built from the presenter's flag at that moment.
     */
    override suspend operator fun invoke(positions: IntArray): Flow<DeleteModeState> {
        return presenter.getRemovedCheckedItems()
            .map { DeleteModeStateFactory.create(presenter.mIsInDeleteMode) }
    }
}
