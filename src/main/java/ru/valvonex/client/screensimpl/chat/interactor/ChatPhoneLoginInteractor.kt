/*
 * Drives the phone-login step of a chat-style auth flow by submitting a phone number and code,
 * then turning the outcome into an event for the chat state machine repository. doBusinessLogic
 * handles the main login and chooses between email input, registration or login success, or a
 * mobile-ID SMS branch based on the server error code. confirmMobileByOTP finishes that SMS branch
 * by checking the typed OTP. Both methods read and write the shared chat context data, so the
 * registration phone result must already be stored there before either is called.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.user.User
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.exception.ChatAuthException
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.version.VersionData
import ru.valvonex.pivi.AuthPiviRequester

/**
 * Dependencies are injected per presenter scope, and the interactor keeps no state of its own
 * beyond them, relying on the context data held by ChatContextDataInteractor.
 */
@BasePresenterScope
class ChatPhoneLoginInteractor @Inject constructor(
    val mRepository: ChatStateMachineRepository,
    val mAuth: Auth,
    val mRocketAuthInteractor: RocketAuthInteractor,
    val mAbTestsManager: AbTestsManager,
    val mUserController: UserController,
    val mChatContextDataInteractor: ChatContextDataInteractor,
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mAuthPiviRequester: AuthPiviRequester,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatPhoneLoginInteractor.Parameters> {
    companion object {
        /**
         * The email step is offered only when the AB test with this key contains this version and
         * the server flag for the stored action type is on.
         */
        private const val AB_ADD_EMAIL = "ab_add_email"
        private const val VERSION_FOR_AB_ADD_EMAIL = "2"
    }

    /**
     * The login result flows through flatMap into a state-machine request, and handleState then
     * lets RocketAuthInteractor react to the auth state using the same context data.
     */
    override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        val chatContextData = mChatContextDataInteractor.chatContextData
        return (mAuth.doPhoneLoginRx(
            parameters.phoneNum,
            parameters.code,
            chatContextData.registerPhoneResult.name
        ) as Observable<*>)
            .flatMap<RequestResult<ChatStateMachineAnswer>> { result ->
                val user = (result as RequestResult<*>).get() as User?
                if (user?.session != null) {
                    // Version data is fetched only once a session exists, because the event choice
                    // depends on its server parameters.
                    mVersionInfoProvider.fromVersion().flatMap { versionData: VersionData ->

                        val event = if (
                            (versionData.second.parameters.add_email_authentication && chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.LOGIN_WITH_PHONE ||
                                versionData.second.parameters.add_email_registration && chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_PHONE) &&
                            mAbTestsManager.mCore.isAbTestContains(AB_ADD_EMAIL, VERSION_FOR_AB_ADD_EMAIL)) {
                            val email = mUserController.getCurrentUser().email
                            // A null or empty current email yields INPUT_EMAIL; otherwise the
                            // stored action type picks REGISTER_CODE_VALID or LOGIN_CODE_VALID,
                            // the same choice as in the else branch.
                            if ((email == null || email.isEmpty())) ChatStateMachineRepository.Event.INPUT_EMAIL
                            else if (chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_PHONE) ChatStateMachineRepository.Event.REGISTER_CODE_VALID
                            else ChatStateMachineRepository.Event.LOGIN_CODE_VALID
                        } else {
                            if (chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_PHONE) ChatStateMachineRepository.Event.REGISTER_CODE_VALID
                            else ChatStateMachineRepository.Event.LOGIN_CODE_VALID
                        }

                        // The payload carries the user, the code that was typed and whether any of
                        // the user's profiles is a child, which is false when the user has no
                        // profiles.
                        val authResultModel = ChatRegisterEmailInteractor.AuthResultModel(
                            user,
                            parameters.code,
                            user.mProfiles.any(Profile::isChild)
                        )

                        mRepository.request(
                            ChatStateMachineRepository.Parameters(
                                event = event, payload = authResultModel
                            )
                        )
                    }
                } else {
                    val error = result as ServerAnswerError<*>
                    when (error.mErrorContainer.mErrorObject.code) {
                        // login has to be continued with an SMS code
                        309 -> {
                            // The flag is set before the request so the shared context records the
                            // SMS path before the state machine moves on.
                            chatContextData.isMobileIdSms = true
                            mRepository.request(
                                ChatStateMachineRepository.Parameters(
                                    event = ChatStateMachineRepository.Event.MOVE_TO_SMS_MOBILE_ID,
                                )
                            )
                        }
                        // Code 164 only marks the mobile attempt as failed and emits nothing, so
                        // the stream completes with no answer.
                        164 -> {
                            chatContextData.isMobileFailed = true
                            Observable.empty()
                        }
                        else -> {
                            // Other errors surface as ChatAuthException for ordinary logins, while
                            // in mobile-ID mode they are dropped and the stream completes empty.
                            if (!parameters.isMobileId) throw ChatAuthException(error.mErrorContainer)
                            Observable.empty()
                        }
                    }
                }
            }
            .handleState { mRocketAuthInteractor.handleAuthState(it, chatContextData) }
    }

    /**
     * Sends the version's first value, the stored auth_req_id and the typed code; any non-success
     * result throws ChatAuthException, and success requests MOBILE_ID_SMS_TYPED. Unlike
     * doBusinessLogic, this stream is not passed through handleState.
     */
    fun confirmMobileByOTP(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        val chatContextData = mChatContextDataInteractor.chatContextData
        return mVersionInfoProvider.fromVersion()
            .flatMap { versionData: VersionData ->
                mAuthPiviRequester
                    .loginByPhoneOTP(versionData.first, chatContextData.registerPhoneResult.auth_req_id, parameters.code)
                    .flatMap { result ->
                        if (result !is SuccessResult) throw ChatAuthException((result as ServerAnswerError<*>).mErrorContainer)
                        mRepository.request(
                            ChatStateMachineRepository.Parameters(
                                event = ChatStateMachineRepository.Event.MOBILE_ID_SMS_TYPED,
                            )
                        )
                    }
            }
    }

    /**
     * isMobileId defaults to false, so unexpected login errors are thrown unless the caller sets
     * it.
     */
    data class Parameters(val phoneNum: String, val code: String, val isMobileId: Boolean = false)
}
