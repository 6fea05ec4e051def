/*
 * Resets a user's password through the login repository and, once that succeeds, moves the chat
 * state machine on with its reset-password event. The reset result is flatMapped, so a non-success
 * result ends the stream with ChatAuthException carrying the server's error container. The state
 * machine is only requested after a successful reset.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.exception.ChatAuthException
import ru.valvonex.modelrepository.rx.LoginRepository

@BasePresenterScope
class ChatResetPasswordInteractor @Inject constructor(
    val mRepository: ChatStateMachineRepository,
    val mLoginRepository: LoginRepository,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatResetPasswordInteractor.Parameters> {

    override fun doBusinessLogic(parameters: ChatResetPasswordInteractor.Parameters): Observable<RequestResult<ChatStateMachineAnswer>> =
        (mLoginRepository.resetPassword(parameters.email, parameters.phone) as Observable<*>)
            .flatMap<RequestResult<ChatStateMachineAnswer>> { result ->
                if (result !is SuccessResult<*>) {
                    // Throwing inside flatMap ends the stream with onError, so subscribers get the
                    // ChatAuthException and no state machine request is made.
                    throw ChatAuthException((result as ServerAnswerError<*>).mErrorContainer)
                }
                // The state machine's answer stream replaces the reset result as this interactor's
                // output.
                mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.RESET_PASSWORD
                    )
                )
            }


    data class Parameters(val email: String?, val phone: String?)
}
