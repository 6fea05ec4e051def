/*
 * Renames a profile through ProfilesController and turns the outcome into a chat state machine
 * step. The controller's Boolean result is unwrapped. True requests SHOW_EDIT_PROFILE_NAME_SUCCESS
 * with the new nick as payload, false requests SHOW_EDIT_PROFILE_NAME_ERROR, and a null value
 * becomes a ProfilesEditNameException. Analytics are sent from doOnNext, so they fire for each
 * answer the repository emits, only after the state machine has answered.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_EDIT_PROFILE_NAME_ERROR
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_EDIT_PROFILE_NAME_SUCCESS
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.user.User
import ru.valvonex.modelrepository.exception.ProfilesEditNameException
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * The rocket interactor is used in two ways: through its success helper, and directly through its
 * mRocket for the error branch.
 */
class EditProfileNameInteractor @Inject constructor(private val mProfilesController: ProfilesController,
                                                    private val mChatRepository: ChatStateMachineRepository,
                                                    private val mRocketProfilesInteractor: RocketProfilesInteractor) : Interactor<RequestResult<ChatStateMachineAnswer>, EditProfileNameInteractor.Parameters> {
    override fun doBusinessLogic(params: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        val nick = params.nick
        // When chatProfileData is null, profile is null too and is passed to the controller as it
        // is.
        val profile = params.chatProfileData?.profile
        val user = params.user
        // flatMap swaps each controller emission for the repository's answer stream, so
        // subscribers receive ChatStateMachineAnswer results rather than the Boolean.
        return mProfilesController.editProfileNick(nick, user, profile)
                .flatMap { requestResult ->
                    val result = requestResult as RequestResult<Boolean?>
                    val isSuccess = result.get()
                    if (isSuccess != null) {
                        if (isSuccess) {
                            // The second argument is null and the new nick goes in third, so the
                            // success step carries the name that was just saved.
                            val parameters = ChatStateMachineRepository.Parameters(SHOW_EDIT_PROFILE_NAME_SUCCESS, null, params.nick)
                            mChatRepository.request(parameters)
                                    .doOnNext {
                                        // isChild falls back to false when no profile data was
                                        // given, and that value selects the page for the analytics
                                        // call.
                                        val isChild = params.chatProfileData?.isChild ?: false
                                        mRocketProfilesInteractor.editNameSuccessSection(isChild)
                                    }
                        } else {
                            val parameters = ChatStateMachineRepository.Parameters(SHOW_EDIT_PROFILE_NAME_ERROR)
                            mChatRepository.request(parameters)
                                    .doOnNext {
                                        val isChild = params.chatProfileData?.isChild ?: false
                                        val uiId = RocketProfilesInteractor.UiId.EDIT_NAME_ERROR
                                        val rocket = mRocketProfilesInteractor.mRocket
                                        // The error branch sends a section impression and then an
                                        // error event, both for the EDIT_NAME_ERROR section on the
                                        // same page.
                                        rocket.sectionImpression(RocketUiFactory.editProfileSection(uiId.id), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, RocketProfilesInteractor.getEditProfilePage(isChild))
                                        val error = RocketEvent.Error()
                                        // No message is attached here, because the request
                                        // succeeded at the transport level and only reported
                                        // false.
                                        error.mMessage = null
                                        rocket.error(RocketUiFactory.editProfileSection(uiId.id), error, RocketProfilesInteractor.getEditProfilePage(isChild))
                                    }
                        }
                    } else {
                        // A null value is treated as a ServerAnswerError, and its error container
                        // becomes the exception payload. Throwing inside flatMap ends the returned
                        // Observable with onError instead of emitting an answer.
                        val errorMessage = (result as ServerAnswerError<Boolean>).mErrorContainer
                        throw ProfilesEditNameException(errorMessage)
                    }
                }
    }

    /**
     * nick and user are required, while chatProfileData may be null, and the code above handles
     * that case with safe calls.
     */
    data class Parameters(val nick: String,
                          val chatProfileData: ChatProfileData?,
                          val user: User)
}
