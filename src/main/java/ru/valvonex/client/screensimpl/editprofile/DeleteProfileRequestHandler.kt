/*
 * Starts profile deletion: if the navigator needs a PIN code first, navigation gets the screen's
 * init data, otherwise the presenter asks the user to confirm.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.screensimpl.editprofile.event.DeleteProfileClickEvent

internal class DeleteProfileRequestHandler(
    private val presenter: EditProfileScreenPresenter,
) {

    suspend operator fun invoke(event: DeleteProfileClickEvent) {
        if (presenter.navigationInteractor.mNavigator.needShowPincode()) {
            presenter.navigationInteractor.doBusinessLogic(presenter.initData)
        } else {
            presenter.askUserToDeleteProfile()
        }
    }
}
