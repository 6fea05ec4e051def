/*
 * Maps an email-confirmation check result to the confirm-email button state, as an RxJava Function
 * for use in a map step over check results.
 */
package ru.valvonex.client.screensimpl.editprofile

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.editprofile.factory.ConfirmEmailButtonStateFactory
import ru.valvonex.client.screensimpl.editprofile.interactor.CheckEmailConfirmInteractor

internal class ConfirmEmailStateMapper(
    private val presenter: EditProfileScreenPresenter,
) : Function<CheckEmailConfirmInteractor.CheckEmailConfirmModel, ConfirmEmailState?> {

    override fun apply(model: CheckEmailConfirmInteractor.CheckEmailConfirmModel): ConfirmEmailState? {
        // The current user and the screen's B2B onboarding flag are read from the presenter on
        // each call, and the third argument is always passed as true.
        return ConfirmEmailButtonStateFactory.create(
            currentUser = presenter.userController.currentUser,
            showConfirmedState = model.isConfirmed,
            true,
            isB2bEditProfileOnboarding = presenter.arguments.isB2b,
        )
    }
}
