/*
 * Runs after settings are saved: it hides the progress bar, then passes SettingsSaved with 2000L
 * to the navigation interactor, in that order.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor

internal class SettingsSavedHandler(private val presenter: EditProfileScreenPresenter) {

    suspend operator fun invoke(enabled: Boolean) {
        presenter.fireStateHideProgressBar()
        presenter.navigationInteractor.doBusinessLogic(
            EditProfileNavigationInteractor.SettingsSaved(2000L)
        )
    }
}
