/*
 * Passes a create-child click unchanged to the navigation interactor; SubscribeToScreenEvents17
 * records the same click with rocket.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.CreateChildClickEvent

internal class SubscribeToScreenEvents18(
    private val presenter: ProfileScreenPresenter,
) {
    operator fun invoke(event: CreateChildClickEvent) {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
