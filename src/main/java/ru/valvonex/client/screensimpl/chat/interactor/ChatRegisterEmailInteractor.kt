/*
 * Drives the email steps of chat registration: each method sends an auth or login request,
 * inspects the returned RequestResult, and on success sends a state-machine event through
 * ChatStateMachineRepository, so the stream emits that answer rather than the raw server response.
 * A null payload is read as a ServerAnswerError, and its error container is rethrown as
 * ChatAuthException, which ends the stream with an error. The OTP path also reads and writes the
 * shared ChatContextData held by ChatContextDataInteractor.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.exception.ChatAuthException
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.kotlinmodels.RegistrationByEmailOTPResponse
import ru.valvonex.models.user.User

@BasePresenterScope
class ChatRegisterEmailInteractor @Inject constructor(
    private val mRepository: ChatStateMachineRepository,
    private val mAuth: Auth,
    private val mLoginRepository: LoginRepository,
    private val mChatContextDataInteractor: ChatContextDataInteractor,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatRegisterEmailInteractor.Parameters> {
    /**
     * Both fields are set only once the register call emits a result and before the user check, so
     * they hold the last submitted passwords even when that attempt ends in ChatAuthException.
     */
    var mStoredPassword: String? = null
    var mStoredRepeatedPassword: String? = null

    override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        return (mAuth.doEmailRegisterRxPivi(parameters.email, parameters.password, parameters.passwordConfirmed) as Observable<*>)
            .flatMap<RequestResult<ChatStateMachineAnswer>> { result ->
                mStoredPassword = parameters.password
                mStoredRepeatedPassword = parameters.passwordConfirmed
                // A null get() marks a failed request, and the same result is then cast to
                // ServerAnswerError to carry its error container out in the exception.
                val user = (result as RequestResult<*>).get() as User?
                if (user == null) {
                    val error = (result as ServerAnswerError<*>).mErrorContainer
                    throw ChatAuthException(error)
                }
                // On success the user is wrapped in AuthResultModel with an empty code and
                // hasChildProfiles false, and the PASSWORD_VALID answer becomes the emitted item.
                mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.PASSWORD_VALID,
                        payload = AuthResultModel(user)
                    )
                )
            }
    }

    /**
     * There are three outcomes: a response leads to EMAIL_OTP, no response with
     * hasAdditionalMethod restarts login or registration on the additional email metadata, and any
     * other case throws ChatAuthException.
     */
    fun doBusinessLogicEmailOtp(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        return (mLoginRepository.registerByEmailOtp(parameters.email, parameters.phone) as Observable<*>)
            .flatMap<RequestResult<ChatStateMachineAnswer>> { result ->
                val chatContextData = mChatContextDataInteractor.chatContextData
                val registerByEmailOTPResponse = (result as RequestResult<*>).get() as RegistrationByEmailOTPResponse?
                if (registerByEmailOTPResponse != null) {
                    // tries_left is copied only into metadata that already exists; when none is
                    // stored, the server's count is dropped.
                    if (chatContextData.storedEmailMetadata != null) {
                        chatContextData.storedEmailMetadata!!.tries_left = registerByEmailOTPResponse.tries_left
                    }
                    chatContextData.isAuthRequestFailed = false
                    mRepository.request(
                        ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.EMAIL_OTP,
                            payload = ChatContextData.Data.AuthByPhone(
                                chatContextData.storedEmailOrPhone,
                                false,
                                switchToNextMethod = parameters.switchToNextMethod,
                                hideSuccessButton = parameters.showSuccessIcon
                            )
                        )
                    )
                } else if (parameters.hasAdditionalMethod) {
                    // Promotes the additional metadata to the primary slot and clears the
                    // additional slot.
                    chatContextData.storedEmailMetadata = chatContextData.storedAdditionalEmailMetadata
                    chatContextData.storedAdditionalEmailMetadata = null
                    mRepository.request(
                        ChatStateMachineRepository.Parameters(
                            if (mChatContextDataInteractor.chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.LOGIN_WITH_EMAIL) {
                                ChatStateMachineRepository.Event.LOGIN_VIA_EMAIL
                            } else {
                                ChatStateMachineRepository.Event.REGISTER_VIA_EMAIL
                            },
                            payload = parameters.email ?: parameters.phone
                        )
                    )
                } else {
                    val error = (result as ServerAnswerError<*>).mErrorContainer
                    throw ChatAuthException(error)
                }
            }
    }

    /**
     * The password fields default to empty strings and are read only by doBusinessLogic, while
     * phone, showSuccessIcon and hasAdditionalMethod are read only by the OTP path.
     */
    data class Parameters(
        val email: String?,
        val password: String = "",
        val passwordConfirmed: String = "",
        val switchToNextMethod: Boolean = false,
        val phone: String? = null,
        val showSuccessIcon: Boolean = false,
        val hasAdditionalMethod: Boolean = false
    )

    /**
     * Only user is set here; code and hasChildProfiles keep their defaults.
     */
    data class AuthResultModel(
        val user: User,
        val code: String = "",
        val hasChildProfiles: Boolean = false
    )
}
