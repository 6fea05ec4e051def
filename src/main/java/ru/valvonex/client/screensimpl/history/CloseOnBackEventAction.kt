/*
 * Closes the screen through the presenter's navigation interactor on each back event, ignoring the
 * event's contents.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.client.arch.event.BackEvent

internal class CloseOnBackEventAction(
        private val presenter: HistoryScreenPresenter,
) : suspend (BackEvent) -> Unit {
    override suspend fun invoke(event: BackEvent) {
        presenter.mNavigationInteractor.close()
    }
}
