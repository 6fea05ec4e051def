/*
 * Sends the given string straight to the presenter's mSettingsRocketInteractor by calling
 * clickPrimaryButton.
 */
package ru.valvonex.client.screensimpl.settings

internal class PrimaryButtonClickHandler4(
    private val presenter: SettingsScreenPresenter,
) {
    suspend operator fun invoke(s: String) {
        presenter.mSettingsRocketInteractor.clickPrimaryButton(s)
    }
}
