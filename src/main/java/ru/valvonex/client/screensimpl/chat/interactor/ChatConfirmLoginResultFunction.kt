/*
 * Rx step that maps a login code confirmation answer to a state machine request or to an error.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.functions.Function
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.exception.ChatAuthException
import ru.valvonex.models.loginbycode.LoginCodeConfirmationResult
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

class ChatConfirmLoginResultFunction internal constructor(private val interactor: ChatConfirmLoginCodeInteractor) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        val answer = (o as RequestResult<LoginCodeConfirmationResult>)
        if (answer is SuccessResult<LoginCodeConfirmationResult>) {
            val confirmationResult = answer.get()
            // On success the confirmed device is sent as the payload of PASSWORD_VALID, and the
            // repository's result becomes this step's output.
            val parameters = ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.PASSWORD_VALID, payload = confirmationResult.device)

            return interactor.mRepository.request(parameters)
        } else {
            // Throwing here ends the stream with a ChatAuthException that carries the server
            // error; a failure that is not a ServerAnswerError throws ClassCastException instead.
            throw ChatAuthException((answer as ServerAnswerError<*>).mErrorContainer)
        }
    }
}
