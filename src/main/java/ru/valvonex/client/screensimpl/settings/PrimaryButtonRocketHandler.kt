/*
 * Reports a primary-button click through the interactor's mRocket, building the element from the
 * caller's info and a resource-provided title.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.rocket.RocketUiFactory

internal class PrimaryButtonRocketHandler(
    private val presenter: SettingsScreenPresenter
) {
    suspend operator fun invoke(info: String) {
        val interactor = presenter.mSettingsRocketInteractor
        // title of the primary button, taken from a string resource
        val title = presenter.mStringResources.getString(2131954516)
        val element = RocketUiFactory.primaryButton(info, title)
        // The click is tied to the settings screen element built from the interactor's mTitle.
        interactor.mRocket.click(element, RocketUiFactory.settings(interactor.mTitle))
    }
}
