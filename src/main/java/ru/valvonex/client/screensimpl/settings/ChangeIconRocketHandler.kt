/*
 * Reports an app-icon click through the settings rocket interactor, naming the element by the
 * event's position and icon type name.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.screensimpl.settings.events.ChangeIconClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal class ChangeIconRocketHandler(
    private val presenter: SettingsScreenPresenter
) {
    suspend operator fun invoke(event: ChangeIconClickEvent) {
        val interactor = presenter.mSettingsRocketInteractor
        // positions are reported starting from 1
        val element = RocketUiFactory.appIcon(event.position + 1, event.iconType.name)
        // The click is attributed to the settings screen element built from the interactor's
        // mTitle, so a click at position 0 is reported as 1 there.
        interactor.mRocket.click(element, RocketUiFactory.settings(interactor.mTitle))
    }
}
