/*
 * Forwards a ProfileEditClickEvent unchanged to the navigation interactor's business logic, with
 * no rocket reporting.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.ProfileEditClickEvent

class ProfileScreenPresenterSubscribeToScreenEvents39 (
    private val presenter: ProfileScreenPresenter
) {
    public suspend operator fun invoke(event: ProfileEditClickEvent): Unit {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
