/*
 * Passes a subscription tile click to navigation business logic, while
 * ProfileScreenPresenterSubscribeToScreenEvents21 reports the same event type to rocket.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.SubscriptionTileClickEvent

internal class ProfileScreenPresenterSubscribeToScreenEvents22(
    private val presenter: ProfileScreenPresenter
) : suspend (SubscriptionTileClickEvent) -> Unit {
    override suspend fun invoke(event: SubscriptionTileClickEvent) {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
