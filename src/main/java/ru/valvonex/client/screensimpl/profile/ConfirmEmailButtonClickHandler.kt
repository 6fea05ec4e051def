/*
 * Passes the confirm-email button event unchanged to the presenter's navigation interactor, with
 * no user data added first.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.ConfirmEmailButtonClickEvent

internal class ConfirmEmailButtonClickHandler(
    private val presenter: ProfileScreenPresenter,
) {

    suspend fun handle(event: ConfirmEmailButtonClickEvent) {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
