/*
 * Registers a phone number for an SMS code and reports the outcome to the chat state machine. On
 * success, the remaining SMS count is stored on ChatValidateEmailOrPhoneInteractor. SEND_SMS_CODE
 * is then requested with a Kotlin Pair of the phone number and that count. A failed answer ends
 * the stream with ChatAuthException.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.Observable
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.exception.ChatAuthException
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.RegisterPhoneResult

/**
 * Отправка кода проверки на телефон в 2 этапа:
 * 1. Запросить отправку кода на телефон
 * 2. Переслать результат отправки кода на телефон в репозиторий для изменения состояния
 *
 */
class ChatSendSmsCodeInteractor(private val mRepository: ChatStateMachineRepository,
                                val mChatValidateEmailOrPhoneInteractor: ChatValidateEmailOrPhoneInteractor,
                                private val mLoginRepository: LoginRepository) {

    fun doBusinessLogic(phoneNum: String): Observable<RequestResult<ChatStateMachineAnswer>> {
        return mLoginRepository.userRegisterPhone(phoneNum)
            .flatMap ({ result ->
                if (result is SuccessResult<RegisterPhoneResult>) {
                    val smsLeft = result.get().smsLeft
                    // The count is stored before the repository request, so it is already set when
                    // the state change begins.
                    mChatValidateEmailOrPhoneInteractor.storedSmsRemainingCount = smsLeft

                    mRepository.request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.SEND_SMS_CODE, payload = Pair(phoneNum, smsLeft)))

                } else {
                    // A non-success result that is not a ServerAnswerError throws
                    // ClassCastException here.
                    throw ChatAuthException((result as ServerAnswerError<*>).mErrorContainer)
                }
            },
            Int.MAX_VALUE
            )
    }
}
