/*
 * Turns each toolbar delete click into a delete-mode state built from the presenter's delete-mode
 * flag.
 */
package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent
import ru.valvonex.client.screens.factory.DeleteModeStateFactory
import ru.valvonex.models.screen.state.DeleteModeState

fun Flow<ToolBarDeleteClickEvent>.toDeleteModeState(
    presenter: WatchLaterScreenPresenter
): Flow<DeleteModeState> = map {
    // The click's payload is ignored and the flag is read as each click is mapped, so the state
    // depends on the flag's value at that moment.
    DeleteModeStateFactory.create(
        presenter.mIsInDeleteMode
    )
}
