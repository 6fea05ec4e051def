/*
 * Handles each DeleteProfileState from the deletion flow by first hiding the loader and then
 * asking the navigation interactor to go back to the profile.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor
import ru.valvonex.models.screen.state.editprofile.DeleteProfileState

internal class DeleteProfileStateAction(private val presenter: EditProfileScreenPresenter)
    : suspend (DeleteProfileState) -> Unit {

    override suspend fun invoke(state: DeleteProfileState) {
        presenter.loaderController.hide()
        presenter.navigationInteractor.doBusinessLogic(EditProfileNavigationInteractor.BackToProfile())
    }
}
