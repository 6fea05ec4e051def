/*
 * Passes the set-pincode event unchanged to the presenter's navigation interactor through
 * doBusinessLogic.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.screensimpl.settings.events.SetPincodeEvent

internal class SetPincodeHandler(
    private val presenter: SettingsScreenPresenter
) {
    suspend operator fun invoke(event: SetPincodeEvent) {
        presenter.mNavigationInteractor.doBusinessLogic(event)
    }
}
