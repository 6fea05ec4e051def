/*
 * Handles a system back event on the edit-profile screen by asking the presenter's navigation
 * interactor to return to the profile.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor

internal class BackEventHandler(
    private val presenter: EditProfileScreenPresenter,
) {

    suspend operator fun invoke(event: BackEvent) {
        presenter.navigationInteractor.doBusinessLogic(EditProfileNavigationInteractor.BackToProfile())
    }

}
