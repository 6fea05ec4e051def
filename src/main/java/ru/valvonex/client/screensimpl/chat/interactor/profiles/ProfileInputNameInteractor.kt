/*
 * Opens the chat's profile-name input step, or its create-error step when the current user may
 * create neither an adult nor a child profile. Both availability flags are computed from the
 * current user's profiles. Together they pick the state and the event, and set the creation UI id
 * on the shared RocketProfilesInteractor. They also go into the request payload along with the
 * caller's isNameInput flag.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.profile.ProfileInputParams

@BasePresenterScope
class ProfileInputNameInteractor @Inject constructor(
    val mUserController: UserController,
    val mChatRepository: ChatStateMachineRepository,
    val mRocketProfilesInteractor: RocketProfilesInteractor,
    val mAppBuildConfiguration: AppBuildConfiguration,
) : Interactor<RequestResult<ChatStateMachineAnswer>, Boolean> {
    override fun doBusinessLogic(isNameInput: Boolean): Observable<RequestResult<ChatStateMachineAnswer>> {
        val user = mUserController.currentUser
        // A null current user passes null profiles to UserUtils, so both flags then depend on how
        // those helpers treat null.
        val isAdultCreationAvailable = UserUtils.isAdultCreateAvailable(user?.mProfiles)
        val isChildCreationAvailable = UserUtils.isChildCreateAvailable(user?.mProfiles)
        // Example: adult false and child true give PROFILE_INPUT_NAME, event INITIAL and
        // KID_ONLY_CREATION; both false give PROFILE_CREATE_ERROR with SHOW_CREATE_PROFILE_ERROR
        // and a null UI id.
        val state = if (isAdultCreationAvailable || isChildCreationAvailable) {
            State.PROFILE_INPUT_NAME
        } else {
            State.PROFILE_CREATE_ERROR
        }
        val event = if (state === State.PROFILE_CREATE_ERROR) {
            Event.SHOW_CREATE_PROFILE_ERROR
        } else {
            Event.INITIAL
        }
        // This side effect happens synchronously when doBusinessLogic runs, before anyone
        // subscribes to the returned Observable, so it is set even if the request is never
        // consumed.
        mRocketProfilesInteractor.mCreationUiId = when {
            isAdultCreationAvailable && isChildCreationAvailable -> RocketProfilesInteractor.CreationUiId.ADULT_AND_KID_CREATION
            isAdultCreationAvailable -> RocketProfilesInteractor.CreationUiId.ADULT_ONLY_CREATION
            isChildCreationAvailable -> RocketProfilesInteractor.CreationUiId.KID_ONLY_CREATION
            else -> null
        }
        // The payload carries both availability flags and isNameInput whichever state was chosen,
        // with its last argument fixed to false.
        return mChatRepository.request(Parameters(
            event = event,
            state = state,
            payload = ProfileInputParams(isAdultCreationAvailable, isChildCreationAvailable, isNameInput, false)
        ))
    }
}
