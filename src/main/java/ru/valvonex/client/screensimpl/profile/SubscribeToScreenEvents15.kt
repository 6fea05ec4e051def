/*
 * Passes a switch-account click unchanged to the navigation interactor; SubscribeToScreenEvents14
 * records the same click with rocket.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.SwitchAccountClickEvent

internal class SubscribeToScreenEvents15(
    private val presenter: ProfileScreenPresenter,
) {
    operator fun invoke(event: SwitchAccountClickEvent) {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
