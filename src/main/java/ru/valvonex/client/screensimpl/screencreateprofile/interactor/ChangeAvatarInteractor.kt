package ru.valvonex.client.screensimpl.screencreateprofile.interactor

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.profile.Profile

class ChangeAvatarInteractor @Inject constructor(
    private val profilesController: ProfilesController,
    private val userController: UserController,
) : FlowInteractor<ChangeAvatarInteractor.Parameters, Boolean> {

    /**
     * The profile is optional and defaults to null, so a caller may pass only the avatar.
     */
    class Parameters(val avatar: ProfileAvatar, val profile: Profile? = null)

}
