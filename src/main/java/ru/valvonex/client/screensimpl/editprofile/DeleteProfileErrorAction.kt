/*
 * Handles a profile-deletion error by hiding the loader and then firing the presenter's
 * hide-progress-bar state.
 */
package ru.valvonex.client.screensimpl.editprofile

internal class DeleteProfileErrorAction(private val presenter: EditProfileScreenPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.loaderController.hide()
        presenter.fireStateHideProgressBar()
    }
}
