/*
 * Closes the help screen on a system back event by calling close directly, not doBusinessLogic as
 * the toolbar back handler does.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.arch.event.BackEvent

internal class BackNavigationHandler(
    private val presenter: HelpScreenPresenter,
) {

    suspend fun handle(event: BackEvent) {
        presenter.mNavigationInteractor.close()
    }
}
