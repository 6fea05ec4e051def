/*
 * Passes the open-support-phones event unchanged to the navigation interactor's business logic,
 * with no checks on the event.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.screensimpl.help.event.OpenSupportPhonesScreenEvent

internal class OpenSupportPhonesNavigationHandler(
    private val presenter: HelpScreenPresenter,
) {

    suspend fun handle(event: OpenSupportPhonesScreenEvent) {
        presenter.mNavigationInteractor.doBusinessLogic(event)
    }
}
