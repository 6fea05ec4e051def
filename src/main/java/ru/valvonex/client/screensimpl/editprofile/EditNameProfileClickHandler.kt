/*
 * On a profile-name click, the handler navigates to the profile chosen by the init data and then
 * reports the click to the Rocket interactor.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.R

import ru.valvonex.client.screensimpl.editprofile.event.EditNameProfileClickEvent
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.rocket.RocketUiFactory

internal class EditNameProfileClickHandler(
    private val presenter: EditProfileScreenPresenter,
) {

    suspend operator fun invoke(event: EditNameProfileClickEvent) {
        // The init data must be an EditProfileInitData or the cast throws, and when there is no
        // current user, null is passed to navigation.
        presenter.navigationInteractor.doBusinessLogic(
            presenter.userController.currentUser?.getProfileById(
                (presenter.initData as EditProfileInitData).profileUid,
            )
        )

        // Analytics is sent only after the navigation call finishes suspending, using the
        // interactor's own page context.
        presenter.editProfileRocketInteractor.click(
            element = RocketUiFactory.primaryButton(
                "profile_name",
                presenter.stringResourceWrapper.getString(R.string.profile_name),
            ),
            uiContext = presenter.editProfileRocketInteractor.getPage(),
        )
    }
}
