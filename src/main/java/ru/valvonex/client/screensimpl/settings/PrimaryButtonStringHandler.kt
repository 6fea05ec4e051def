/*
 * Forwards the given info string unchanged to the settings rocket interactor's clickPrimaryButton.
 */
package ru.valvonex.client.screensimpl.settings

internal class PrimaryButtonStringHandler(
    private val presenter: SettingsScreenPresenter
) {
    suspend operator fun invoke(info: String) {
        presenter.mSettingsRocketInteractor.clickPrimaryButton(info)
    }
}
