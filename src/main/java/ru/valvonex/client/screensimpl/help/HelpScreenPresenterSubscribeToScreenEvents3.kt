/*
 * Passes each technical-info click event, unchanged, to the presenter's navigation interactor
 * through its doBusinessLogic call.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.screensimpl.help.event.TechnicalInfoClickEvent

internal class HelpScreenPresenterSubscribeToScreenEvents3(private val presenter: HelpScreenPresenter) {
    fun invoke(it: TechnicalInfoClickEvent) {
        presenter.mNavigationInteractor.doBusinessLogic(it)
    }
}
