/*
 * After a nick edit, starts the avatar-change use case with the stored avatar, whatever the
 * Boolean result. Unlike CreatedProfileHandler, it passes null as the profile.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import ru.valvonex.client.screensimpl.screencreateprofile.interactor.ChangeAvatarInteractor

internal class EditProfileNickHandler(private val presenter: CreateProfileScreenPresenter) {

    suspend operator fun invoke(profileEdited: Boolean) {
        presenter.fireUseCase(presenter.getChangeAvatarState(presenter.childSettingsData.profileAvatar, null), ChangeAvatarInteractor::class.java)
    }

}
