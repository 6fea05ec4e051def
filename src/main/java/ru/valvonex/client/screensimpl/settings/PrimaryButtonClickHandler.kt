/*
 * Passes the given string unchanged to clickPrimaryButton on the presenter's
 * mSettingsRocketInteractor.
 */
package ru.valvonex.client.screensimpl.settings

internal class PrimaryButtonClickHandler(
    private val presenter: SettingsScreenPresenter,
) {
    suspend operator fun invoke(s: String) {
        presenter.mSettingsRocketInteractor.clickPrimaryButton(s)
    }
}
