/*
 * Turns each back event into a close() call on the presenter's navigator interactor, ignoring the
 * event itself.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.arch.event.BackEvent

internal class BackEventCloseHandler(
    private val presenter: CollectionScreenPresenter
) {
    suspend operator fun invoke(event: BackEvent) {
        presenter.mNavigatorInteractor.close()
    }
}
