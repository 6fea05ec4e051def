/*
 * Hands an OnboardingClickEvent unchanged to the navigation interactor's business logic;
 * ProfileScreenPresenterSubscribeToScreenEvents41 sends the rocket click for it.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.OnboardingClickEvent

class ProfileScreenPresenterSubscribeToScreenEvents42 (
    private val presenter: ProfileScreenPresenter
) {
    public suspend operator fun invoke(event: OnboardingClickEvent): Unit {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
