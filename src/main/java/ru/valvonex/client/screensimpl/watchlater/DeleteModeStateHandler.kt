/*
 * Passes each delete-mode state unchanged to the presenter's fireState; nothing else is done here.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.models.screen.state.DeleteModeState

class DeleteModeStateHandler(
    private val presenter: WatchLaterScreenPresenter,
) : suspend (DeleteModeState) -> Unit {

    override suspend operator fun invoke(state: DeleteModeState) {
        presenter.fireState(state = state)
    }
}
