/*
 * Reports a delete-profile button click to the Rocket interactor as an "other" button with the
 * localized delete_profile label.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.R

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.screensimpl.editprofile.event.DeleteProfileClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal class DeleteProfileRocketClickHandler(
    private val presenter: EditProfileScreenPresenter,
) {

    suspend operator fun invoke(event: DeleteProfileClickEvent) {
        // The page context is built from the EDIT_PROFILE_UI_ID token, while the name and phone
        // handlers take it from the interactor's getPage.
        presenter.editProfileRocketInteractor.click(
            element = RocketUiFactory.otherButton(
                "delete_profile",
                presenter.stringResourceWrapper.getString(R.string.delete_profile),
            ),
            RocketUiFactory.profilePage(RocketUiIds.EDIT_PROFILE_UI_ID.token),
        )
    }
}
