/*
 * Turns a delete-mode flag into a DeleteModeState and pushes it out through the presenter's
 * fireState.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.client.screens.factory.DeleteModeStateFactory

internal class FireDeleteModeAction(private val presenter: HistoryScreenPresenter) {
    suspend operator fun invoke(isInDeleteMode: Boolean) {
        val state = DeleteModeStateFactory.create(isInDeleteMode)
        presenter.fireState(state)
    }
}
