/*
 * Passes the enable-pincode event unchanged to the presenter's navigation interactor through
 * doBusinessLogic, adding no logic of its own.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.screensimpl.settings.events.EnablePincodeEvent

internal class EnablePincodeHandler(
    private val presenter: SettingsScreenPresenter
) {
    suspend operator fun invoke(event: EnablePincodeEvent) {
        presenter.mNavigationInteractor.doBusinessLogic(event)
    }
}
