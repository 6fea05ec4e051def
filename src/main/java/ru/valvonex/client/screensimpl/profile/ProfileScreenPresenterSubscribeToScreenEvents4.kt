/*
 * Passes a LoginClickEvent straight to the navigation interactor's business logic and sends
 * nothing to the rocket tracker.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screens.event.LoginClickEvent

class ProfileScreenPresenterSubscribeToScreenEvents4 (
    private val presenter: ProfileScreenPresenter
) {
    public suspend operator fun invoke(event: LoginClickEvent): Unit {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
