/*
 * Stores a newly created profile on the presenter and in the shared child settings. It then either
 * starts the avatar-change use case or goes straight to the main screen.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import ru.valvonex.client.screensimpl.screencreateprofile.interactor.ChangeAvatarInteractor
import ru.valvonex.models.profile.Profile

internal class CreatedProfileHandler(private val presenter: CreateProfileScreenPresenter) {

    suspend operator fun invoke(profile: Profile) {

        presenter.createdProfile = profile
        //the profile for Child settings
        presenter.childSettingsData.isProfileCreated = true
        presenter.childSettingsData.profile = profile

        // The avatar change runs only when an avatar was chosen. The profile is stored beforehand,
        // so showChooseAge later receives settings that already hold it.
        val profileAvatar = presenter.childSettingsData.profileAvatar
        if (profileAvatar != null) {
            presenter.fireUseCase(presenter.getChangeAvatarState(profileAvatar, profile), ChangeAvatarInteractor::class.java)
        } else {
            presenter.navigator.showMainScreen()
        }
    }

}
