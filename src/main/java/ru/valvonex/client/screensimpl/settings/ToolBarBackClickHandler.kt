/*
 * Passes each toolbar back click event unchanged to the presenter's navigation interactor through
 * doBusinessLogic.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ToolBarBackClickHandler(
    private val presenter: SettingsScreenPresenter,
) {
    suspend operator fun invoke(event: ToolBarBackClickEvent) {
        presenter.mNavigationInteractor.doBusinessLogic(event)
    }
}
