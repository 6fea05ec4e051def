/*
 * Handles the add-email button: attaches the current user's msisdn to the event, then dispatches
 * it to navigation.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.AddEmailButtonClickEvent

internal class AddEmailButtonClickHandler(
    private val presenter: ProfileScreenPresenter,
) {

    suspend fun handle(event: AddEmailButtonClickEvent) {
        // The phone is set before dispatch so the navigation step gets it with the event.
        event.phone = presenter.userController.currentUser.msisdn
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
