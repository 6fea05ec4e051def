/*
 * Runs the phone step of chat authentication as two calls in sequence. The phone delivery method
 * request goes first, and for each of its results the register-phone interactor is called with the
 * phone from the parameters. The answer of the second call is what subscribers receive.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

class ChatAuthPhoneInteractor @Inject constructor(
    val mChatPhoneDeliveryMethodInteractor: ChatPhoneDeliveryMethodInteractor,
    val mChatRegisterPhoneInteractor: ChatRegisterPhoneInteractor
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatAuthPhoneInteractor.Parameters> {


    data class Parameters(val phone: String, val actionType: ChatValidateEmailOrPhoneInteractor.ActionType)

    override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> =
        mChatPhoneDeliveryMethodInteractor
            .doBusinessLogic(null)
            .flatMap { result ->
                mChatRegisterPhoneInteractor
                    .doBusinessLogic(ChatRegisterPhoneInteractor.Parameters(parameters.phone))
            }

}
