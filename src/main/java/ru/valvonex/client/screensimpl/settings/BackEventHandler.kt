/*
 * Calls close on the presenter's navigation interactor for each back event, without reading the
 * event.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.arch.event.BackEvent

internal class BackEventHandler(
    private val presenter: SettingsScreenPresenter,
) {
    suspend operator fun invoke(event: BackEvent) {
        presenter.mNavigationInteractor.close()
    }
}
