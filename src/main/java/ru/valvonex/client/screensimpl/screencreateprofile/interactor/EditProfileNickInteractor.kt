package ru.valvonex.client.screensimpl.screencreateprofile.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.user.User

class EditProfileNickInteractor @Inject constructor(
    private val profilesController: ProfilesController,
) : FlowInteractor<EditProfileNickInteractor.Parameters, Boolean> {

    /**
     * The profile is nullable, so a caller can pass just the new nick and the current user.
     */
    class Parameters(
        val nick: String,
        val currentUser: User,
        val profile: Profile?,
    )
}
