/*
 * Opens the advanced name-input step for creating a profile. It reads the current user's profiles
 * to learn whether adult and/or child profiles can still be created. It records the matching
 * creation variant on RocketProfilesInteractor for later analytics, and it builds ChatProfileData
 * flags from that result plus the caller's parameters. If neither kind can be created, it
 * navigates to the main screen and emits nothing. Otherwise it stores the profile data in the
 * shared chat context and asks the state machine to move to child profile creation in
 * PROFILE_INPUT_NAME_ADVANCED.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.MOVE_TO_CREATE_CHILD_PROFILE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PROFILE_INPUT_NAME_ADVANCED
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider

class ProfileAdvancedInputNameInteractor @Inject constructor(private val mUserController: UserController,
                                                             private val mChatRepository: ChatStateMachineRepository,
                                                             private val mRocketProfilesInteractor: RocketProfilesInteractor,
                                                             private val mChatContextDataInteractor: ChatContextDataInteractor,
                                                             private val mVersionInfoProvider: VersionInfoProvider.Runner,
                                                             private val mChatNavigatorInteractor: ChatNavigatorInteractor) : Interactor<RequestResult<ChatStateMachineAnswer>, ProfileAdvancedInputNameInteractor.Parameters> {

    override fun doBusinessLogic(params: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        val user = mUserController.currentUser
        // With no current user, profiles is null and goes to the UserUtils checks as it is.
        val profiles = user?.mProfiles
        val isAdult = UserUtils.isAdultCreateAvailable(profiles)
        val isChild = UserUtils.isChildCreateAvailable(profiles)
        // mCreationUiId is shared state that ProfileCreateErrorInteractor later reads to choose
        // the create-profile page. It is null when nothing can be created.
        mRocketProfilesInteractor.mCreationUiId = when {
            isAdult && isChild -> RocketProfilesInteractor.CreationUiId.ADULT_AND_KID_CREATION
            isAdult -> RocketProfilesInteractor.CreationUiId.ADULT_ONLY_CREATION
            isChild -> RocketProfilesInteractor.CreationUiId.KID_ONLY_CREATION
            else -> null
        }
        val profileData = ChatProfileData().apply {
            isAdultOnly = isAdult && !isChild
            // Example: with isAdult=false, isChild=true and both params false, isAdultOnly=false,
            // isChildOnly=true, and this.isChild is therefore true. The caller's isChildOnly can
            // force child-only even when adult creation is available.
            isChildOnly = (!isAdult && isChild) || params.isChildOnly
            this.isChild = params.isChild || this.isChildOnly
        }
        // The pin requirement from the version info is copied into the shared context before
        // either branch below is taken.
        mVersionInfoProvider.withVersion { _, versionInfo ->
            mChatContextDataInteractor.chatContextData.isChildPinMandatory = versionInfo.parameters.kids_pin_required
        }
        // Navigation runs as a side effect while the stream is being built. Observable.empty then
        // completes without any answer, so the caller gets no state machine result.
        return if (!isAdult && !isChild) {
            mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.OpenMainScreen)
            Observable.empty()
        } else {
            // The data is stored in the context before the request so that later steps can read
            // the same ChatProfileData instance.
            mChatContextDataInteractor.chatContextData.storedProfileData = profileData
            val parameters = ChatStateMachineRepository.Parameters(MOVE_TO_CREATE_CHILD_PROFILE, PROFILE_INPUT_NAME_ADVANCED, profileData)
            mChatRepository.request(parameters)
        }
    }

    data class Parameters(val isChild: Boolean,
                          val isChildOnly: Boolean)
}
