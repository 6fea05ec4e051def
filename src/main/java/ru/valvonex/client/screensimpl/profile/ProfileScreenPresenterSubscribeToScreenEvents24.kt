/*
 * Passes a referral program click to navigation business logic, while
 * ProfileScreenPresenterSubscribeToScreenEvents23 sends the rocket report for this event type.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.ReferralProgramClickEvent

internal class ProfileScreenPresenterSubscribeToScreenEvents24(
    private val presenter: ProfileScreenPresenter
) : suspend (ReferralProgramClickEvent) -> Unit {
    override suspend fun invoke(event: ReferralProgramClickEvent) {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
