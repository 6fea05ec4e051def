/*
 * Closes the screen through the presenter's navigator interactor whenever a back event arrives,
 * ignoring the event's contents.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.arch.event.BackEvent

internal class BackEventCloseHandler(
    private val presenter: CollectionScreenPresenter,
) {
    suspend operator fun invoke(
        value: BackEvent
    ) {
        presenter.mNavigatorInteractor.close()
    }
}
