/*
 * Passes toolbar back clicks to the navigation interactor's business logic, whereas system back
 * events close the screen directly.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ToolBarBackNavigationHandler(
    private val presenter: HelpScreenPresenter,
) {

    suspend fun handle(event: ToolBarBackClickEvent) {
        presenter.mNavigationInteractor.doBusinessLogic(event)
    }
}
