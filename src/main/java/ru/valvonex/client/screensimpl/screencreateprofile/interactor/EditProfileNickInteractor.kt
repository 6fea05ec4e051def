/*
 * Wraps ProfilesController's Rx rename call as a Flow-based interactor. Unlike
 * ChangeAvatarInteractor, it takes the User from its Parameters instead of reading it from
 * UserController.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.FlowInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.user.User

class EditProfileNickInteractor @Inject constructor(
    private val profilesController: ProfilesController,
) : FlowInteractor<EditProfileNickInteractor.Parameters, Boolean> {

    /**
     * nick is passed on as given, without the trim that CreateProfileInteractor applies to new
     * names. profile has no default value, unlike ChangeAvatarInteractor.Parameters, so callers
     * must pass null explicitly.
     */
    class Parameters(
        val nick: String,
        val currentUser: User,
        val profile: Profile?,
    )
    /**
     * Renames the given profile, or the user's active profile when none is passed. An error answer
     * is thrown as ApiException; a success gives true.
     */
    override fun doBusinessLogic(params: Parameters): Flow<Boolean> =
        FlowUtils.filterAndMapNotNull<Boolean>()(
            profilesController.editProfileNick(params.nick, params.currentUser, params.profile)
                .asFlow()
                .onEach(ApiException::throwIfAnswerError)
                .map { it as RequestResult<*> }
        )

}
