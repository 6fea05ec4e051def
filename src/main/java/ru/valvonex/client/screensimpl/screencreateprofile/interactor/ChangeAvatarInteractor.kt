package ru.valvonex.client.screensimpl.screencreateprofile.interactor

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.FlowInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.profile.Profile

class ChangeAvatarInteractor @Inject constructor(
    private val profilesController: ProfilesController,
    private val userController: UserController,
) : FlowInteractor<ChangeAvatarInteractor.Parameters, Boolean> {

    /**
     * The profile is optional and defaults to null, so a caller may pass only the avatar. A null
     * avatar is sent as avatar id 0, as ProfilesController.setProfileAvatar does.
     */
    class Parameters(val avatar: ProfileAvatar?, val profile: Profile? = null)

    /**
     * Sets the avatar on the given profile, or on the current user's active profile when none is
     * passed. An error answer is thrown as ApiException; a success gives true.
     */
    override fun doBusinessLogic(params: Parameters): Flow<Boolean> =
        FlowUtils.filterAndMapNotNull<Boolean>()(
            profilesController.setProfileAvatar(params.avatar, userController.currentUser!!, params.profile)
                .asFlow()
                .onEach(ApiException::throwIfAnswerError)
                .map { it as RequestResult<*> }
        )

}
