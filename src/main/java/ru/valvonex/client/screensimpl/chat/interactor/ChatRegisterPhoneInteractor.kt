/*
 * Registers a phone number for the chat flow and walks through a list of additional delivery
 * methods when the server rejects one. On success the RegisterPhoneResult is stored in the shared
 * ChatContextData, the mobile flags are reset, and the AUTH_VIA_PHONE answer from
 * ChatStateMachineRepository becomes the emitted item. When no method is left, the failure ends
 * the stream with ChatAuthException.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.exception.ChatAuthException
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.phone.AdditionalMethod
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.phone.RegisterPhoneResult

class ChatRegisterPhoneInteractor @Inject constructor(
    private val mLoginRepository: LoginRepository,
    private val mChatContextDataInteractor: ChatContextDataInteractor,
    private val mRepository: ChatStateMachineRepository,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatRegisterPhoneInteractor.Parameters> {

    override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        return (mLoginRepository.userRegisterPhoneV8(parameters.phone, parameters.deliveryMethod) as Observable<*>)
            .flatMap<RequestResult<ChatStateMachineAnswer>> { result ->
                val registerResult = (result as RequestResult<*>).get() as RegisterPhoneResult?
                val chatContextData = mChatContextDataInteractor.chatContextData
                // A non-null payload means the server accepted this delivery method.
                if (registerResult != null) {
                    chatContextData.registerPhoneResult = registerResult
                    // Resetting these three flags clears state left by any earlier mobile attempt
                    // before the phone step begins.
                    chatContextData.isMobileIdSms = false
                    chatContextData.isMobileIdSmsTyped = false
                    chatContextData.isMobileFailed = false
                    mRepository.request(
                        ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.AUTH_VIA_PHONE,
                            payload = ChatContextData.Data.AuthByPhone(
                                chatContextData.storedEmailOrPhone,
                                false,
                                switchToNextMethod = parameters.switchToNextMethod
                            )
                        )
                    )
                } else if (parameters.additionalMethods == null || parameters.additionalMethods?.size == 0 || parameters.additionalMethods?.size == 1) {
                    // Reached when the list is null, empty or has one entry; after a retry, the
                    // head of the list is the method just tried, so nothing remains to try.
                    val error = (result as ServerAnswerError<*>).mErrorContainer
                    throw ChatAuthException(error)
                } else {
                    // Retry the registration with the next additional delivery method
                    val tempArr = parameters.additionalMethods!!.drop(1).toTypedArray()
                    // Mutates the caller's Parameters in place: for example, methods [A, B, C]
                    // become [B, C] and B is tried; a further failure leaves [C] and C is tried; a
                    // failure after that, with size 1, throws.
                    parameters.additionalMethods = tempArr
                    parameters.deliveryMethod = tempArr[0]?.name
                    // The recursive call's observable is flattened into this one, so each retry
                    // stays within the same stream.
                    doBusinessLogic(parameters)
                }
            }
    }

    /**
     * deliveryMethod and additionalMethods are var because the retry branch rewrites them.
     */
    data class Parameters(
        val phone: String,
        val switchToNextMethod: Boolean = false,
        var deliveryMethod: DeliveryMethod? = null,
        var additionalMethods: Array<AdditionalMethod>? = null
    )
}
