/*
 * Returns the presenter's getRemovedCheckedItems flow of delete-mode states; the positions
 * argument is not used.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.screen.state.DeleteModeState

internal suspend fun HistoryScreenPresenter.removedCheckedItemsFlow(positions: IntArray): Flow<DeleteModeState> =
    getRemovedCheckedItems()
