/*
 * Passes a settings click to the navigation interactor; SubscribeToScreenEvents12 records the same
 * click with rocket.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.SettingsClickEvent

internal class SubscribeToScreenEvents13(
    private val presenter: ProfileScreenPresenter,
) {
    operator fun invoke(event: SettingsClickEvent) {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
