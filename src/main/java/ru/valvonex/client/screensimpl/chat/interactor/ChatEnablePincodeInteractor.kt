/*
 * Changes whether a single profile requires a PIN, and prepares the chat state machine's step for
 * turning PINs on across profiles. The second path loads profile states and version parameters and
 * writes them into the shared chat context data. It then records for each profile whether a PIN
 * should be required, builds a state with ChatEnablePincodeStateFactory and sends it to the
 * repository. The context data is written before the state is requested, so later chat steps can
 * read it.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.screens.interactor.ProfilesInteractor
import ru.valvonex.client.screensimpl.chat.factory.ChatEnablePincodeStateFactory
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider

class ChatEnablePincodeInteractor @Inject constructor(
    private val mRepository: ChatStateMachineRepository,
    private val mProfilesInteractor: ProfilesInteractor,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mChatContextDataInteractor: ChatContextDataInteractor,
    private val mUserController: UserController,
    private val mProfilesController: ProfilesController
) : Interactor<Boolean, ChatEnablePincodeInteractor.Parameters> {
    /**
     * Emits true only when the controller returns a SuccessResult; any other result becomes false
     * rather than an error.
     */
    override fun doBusinessLogic(parameters: Parameters): Observable<Boolean> {
        val user = mUserController.currentUser
        return mProfilesController.setPinRequired(parameters.isEnabled, parameters.profileId, user)
            .flatMap { result ->
                return@flatMap Observable.just(result is SuccessResult<*>)
            }
    }

    /**
     * Version data is fetched inside the profiles flatMap so both results are in scope, and the
     * returned Observable emits whatever the repository answers.
     */
    fun doEnableBusinessLogic(): Observable<*> {
        return mProfilesInteractor
            .doBusinessLogic(ProfilesInteractor.Parameters())
            .flatMap { result ->
                mVersionInfoProvider
                    .fromVersion()
                    .flatMap { versionData ->
                        mChatContextDataInteractor.chatContextData.storedProfilesState =
                            result.profileStates
                        mChatContextDataInteractor.chatContextData.isChildPinMandatory =
                            versionData.second.parameters.kids_pin_required
                        // Entries with id -1 are skipped. A child profile with its own PIN off
                        // still maps to true when kids_pin_required is set, while an adult profile
                        // with its PIN off maps to false.
                        result.profileStates?.forEach { profileState ->
                            if (profileState.profileId != -1L) {
                                val isPinCodeEnabled =
                                    profileState.isPinCodeEnabled || (versionData.second.parameters.kids_pin_required && profileState.isChild)
                                mChatContextDataInteractor.chatContextData.storedUidsToSetPinRequired.put(
                                    profileState.profileId,
                                    isPinCodeEnabled
                                )
                            }
                        }
                        // The third argument is true when the current user has no PIN, and the
                        // fourth is true when profile data was already stored in the chat context.
                        val stateMachineState = ChatEnablePincodeStateFactory().create(
                            result.profileStates,
                            versionData.second.parameters.kids_pin_required,
                            mUserController.currentUser.pin.isNullOrEmpty(),
                            mChatContextDataInteractor.chatContextData.storedProfileData != null,
                            -1
                        )
                        val chatStateMachineRepositoryParameters = ChatStateMachineRepository.Parameters(
                                event = ChatStateMachineRepository.Event.ENABLE_PINCODE_FOR_PROFILES_EVENT,
                                state = ChatStateMachineRepository.State.ENABLE_PINCODE_FOR_PROFILES,
                                payload = stateMachineState
                            )
                        mRepository.request(chatStateMachineRepositoryParameters)
                    }
            }

    }

    data class Parameters(
        val profileId: Long = -1L,
        val isEnabled: Boolean = false
    )
}
