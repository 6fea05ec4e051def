/*
 * Reports a rejected login code to the chat state machine. It sends the
 * PASSWORD_INVALID_CHANGED_CODE_FLOW event for the CODE_LOGIN_ASK_PASSWORD state, with the code
 * the user entered as payload, and returns the repository's answer stream as it is.
 */
package ru.valvonex.client.screensimpl.chat.interactor.code

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult

class ChatCodeLoginErrorInteractor @Inject constructor(
    private val mRepository: ChatStateMachineRepository,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatCodeLoginErrorInteractor.Parameters> {

    class Parameters(val code: String)

    override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        val repositoryParameters = ChatStateMachineRepository.Parameters(
            event = ChatStateMachineRepository.Event.PASSWORD_INVALID_CHANGED_CODE_FLOW,
            state = ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD,
            payload = parameters.code
        )
        /**
         * Nothing else happens here. Any request made, and any error it raises, comes from
         * mRepository.request.
         */
        return mRepository.request(repositoryParameters)
    }
}
