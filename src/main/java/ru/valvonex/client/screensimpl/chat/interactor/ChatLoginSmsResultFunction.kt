/*
 * Rx step that turns a successful SMS login answer into a state machine request, or fails the
 * stream.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.functions.Function
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.exception.ChatAuthException

/**
 * Обрабатываем результат входа по смс и передаем его в репозиторий
 */
class ChatLoginSmsResultFunction internal constructor(
    private val interactor: ChatLoginSmsInteractor,
    private val params: ChatLoginSmsInteractor.Parameters
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        val answer = (o as RequestResult<*>)
        if (answer is SuccessResult<*>) {
            val authResult = answer.get()
            // The payload is a Kotlin Pair of the auth result and the SMS code from params; the
            // phone number is not included.
            val parameters = ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.LOGIN_CODE_VALID, payload = Pair(authResult, params.sms))

            return interactor.mRepository.request(parameters)
        } else {
            // Any non-success answer is cast to ServerAnswerError and rethrown as
            // ChatAuthException, which the stream delivers as an error.
            throw ChatAuthException((answer as ServerAnswerError<*>).mErrorContainer)
        }
    }
}
