/*
 * Handles an email tap on the edit-profile screen. It picks the change-contact flow from the
 * current user's contacts and navigates there, then reports the tap to Rocket as the profile_email
 * primary button on this screen's page.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.screensimpl.editprofile.event.EmailClickEvent
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.rocket.RocketUiFactory

internal class EditProfileEmailClickHandler(private val presenter: EditProfileScreenPresenter) {
    suspend operator fun invoke(event: EmailClickEvent) {
        val email = presenter.userController.currentUser.email
        // A non-empty email selects CHANGE_EMAIL with that email as the contact; a null or empty
        // email falls to the phone branch.
        presenter.navigationInteractor.doBusinessLogic(if (email != null && email.isNotEmpty()) {
            EditProfileNavigationInteractor.ChangeAuthData(
                presenter.userController.currentUser.email,
                ChangeAuthDataType.CHANGE_EMAIL
            )
        } else {
            // Without an email the phone number becomes the contact: a set msisdn gives
            // ADD_EMAIL_PHONE, a null or empty one ADD_EMAIL_NOTHING.
            val msisdn = presenter.userController.currentUser.msisdn
            EditProfileNavigationInteractor.ChangeAuthData(
                msisdn,
                if (msisdn != null && msisdn.isNotEmpty()) {
                    ChangeAuthDataType.ADD_EMAIL_PHONE
                } else {
                    ChangeAuthDataType.ADD_EMAIL_NOTHING
                }
            )
        })
        presenter.editProfileRocketInteractor.rocket.click(
            RocketUiFactory.primaryButton("profile_email"),
            presenter.editProfileRocketInteractor.getPage()
        )
    }
}
