/*
 * Handles a phone click by choosing the contact and change type for the change-auth-data
 * navigation, then reports an add_phone click to Rocket.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.screensimpl.editprofile.event.PhoneClickEvent
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.rocket.RocketUiFactory

internal class PhoneClickHandler(
    private val presenter: EditProfileScreenPresenter,
) {

    suspend operator fun invoke(event: PhoneClickEvent) {
        // Example: a non-empty msisdn gives (msisdn, CHANGE_PHONE). An empty msisdn with an email
        // set gives (email, ADD_PHONE_EMAIL). When both are empty, it gives (email,
        // ADD_PHONE_NOTHING), and the email there is null or empty.
        val (phone, changeAuthDataType) = presenter.run {

            val msisdn = userController.currentUser.msisdn
            // A null or empty phone number counts as no phone, so the email becomes the contact
            // even though the action adds a phone.
            if (msisdn == null || msisdn.isEmpty()) {
                Pair(
                    userController.currentUser.email,
                    if (userController.currentUser.email.isNullOrEmpty()) {
                        ChangeAuthDataType.ADD_PHONE_NOTHING
                    } else {
                        ChangeAuthDataType.ADD_PHONE_EMAIL
                    },
                )
            } else {
                Pair(
                    userController.currentUser.msisdn,
                    ChangeAuthDataType.CHANGE_PHONE,
                )
            }
        }

        presenter.navigationInteractor.doBusinessLogic(
            EditProfileNavigationInteractor.ChangeAuthData(
                contact = phone,
                type = changeAuthDataType,
            )
        )

        // The same add_phone element is reported on every branch, including CHANGE_PHONE.
        presenter.editProfileRocketInteractor.click(
            element = RocketUiFactory.primaryButton("add_phone"),
            uiContext = presenter.editProfileRocketInteractor.getPage(),
        )
    }

}
