/*
 * Handles the add-phone button: attaches the current user's email to the event, then dispatches it
 * to navigation.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.AddPhoneButtonClickEvent

internal class AddPhoneButtonClickHandler(
    private val presenter: ProfileScreenPresenter,
) {

    suspend fun handle(event: AddPhoneButtonClickEvent) {
        // The email is set before dispatch so the navigation step gets it with the event.
        event.email = presenter.userController.currentUser.email
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
