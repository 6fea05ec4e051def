/*
 * Signs a user in through Auth, either with a password or with a one-time code, and on success
 * turns the result into an event for the chat state machine. Each path reads the User from the
 * login result. A null user is treated as a failure and rethrown as ChatAuthException with the
 * server's error container. Both paths delay what they emit by 300 ms.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.user.User
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.exception.ChatAuthException

@BasePresenterScope
class ChatLoginEmailInteractor @Inject constructor(
    private val mRepository: ChatStateMachineRepository,
    private val mChatContextDataInteractor: ChatContextDataInteractor,
    private val mAuth: Auth
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatLoginEmailInteractor.Parameters> {
    data class Parameters(
        val email: String?,
        val password: String,
        val phone :String? = null
    )

    /**
     * Set only by the password path, once the login call emits and before the user is checked, so
     * it also holds the password of a failed attempt; it stays empty until then.
     */
    var mStoredPassword: String = ""

    override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        return (mAuth.doEmailLoginRx(parameters.phone, parameters.email, parameters.password) as Observable<*>)
            .flatMap<RequestResult<ChatStateMachineAnswer>> { result ->
                mStoredPassword = parameters.password
                val user = (result as RequestResult<*>).get() as User?
                if (user != null) {
                    mRepository.request(
                        ChatStateMachineRepository.Parameters(
                            event = ChatStateMachineRepository.Event.PASSWORD_VALID,
                            payload = user.mProfiles.any { it.isChild() }
                        )
                    )
                } else {
                    val errorContainer = (result as ServerAnswerError<*>).mErrorContainer
                    throw ChatAuthException(errorContainer)
                }
            }.delay(300, TimeUnit.MILLISECONDS)
    }

    fun doBusinessLogicEmailOtp(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        return (mAuth.doEmailOtpLoginRx(parameters.phone, parameters.email, parameters.password) as Observable<*>)
            .flatMap<RequestResult<ChatStateMachineAnswer>> { result ->
                val user = (result as RequestResult<*>).get() as User?
                if (user != null) {
                    // storedActionType is read from the shared chat context: LOGIN_WITH_EMAIL
                    // gives LOGIN_CODE_VALID, and any other value, null included, gives
                    // REGISTER_CODE_VALID.
                    val event = if (mChatContextDataInteractor.chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.LOGIN_WITH_EMAIL) {
                        ChatStateMachineRepository.Event.LOGIN_CODE_VALID
                    } else {
                        ChatStateMachineRepository.Event.REGISTER_CODE_VALID
                    }
                    mRepository.request(
                        ChatStateMachineRepository.Parameters(
                            event = event,
                            payload = ChatRegisterEmailInteractor.AuthResultModel(
                                user,
                                parameters.password,
                                user.mProfiles.any { it.isChild() })
                        )
                    )
                } else {
                    val errorContainer = (result as ServerAnswerError<*>).mErrorContainer
                    throw ChatAuthException(errorContainer)
                }
            }.delay(300, TimeUnit.MILLISECONDS)
    }


}
