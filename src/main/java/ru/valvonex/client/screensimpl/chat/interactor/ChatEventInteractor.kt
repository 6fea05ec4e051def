/*
 * Forwards chat state machine parameters unchanged to ChatStateMachineRepository and returns its
 * answer stream. Within BasePresenterScope one instance is shared, so every request overload
 * reaches the same repository through doBusinessLogic.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult

@BasePresenterScope
class ChatEventInteractor @Inject constructor(
    internal val mRepository: ChatStateMachineRepository
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatStateMachineRepository.Parameters> {

    override fun doBusinessLogic(parameters: ChatStateMachineRepository.Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        return mRepository.request(parameters)
    }

    /** Sends one event, with its payload if it has one, to the chat state machine. */
    fun request(
        event: ChatStateMachineRepository.Event,
        payload: Any? = null,
    ): Observable<RequestResult<ChatStateMachineAnswer>> =
        doBusinessLogic(ChatStateMachineRepository.Parameters(event, payload = payload))

    /**
     * Same as doBusinessLogic, for callers that already built full parameters; the
     * event-and-payload overload above leaves every other Parameters field at its default.
     */
    fun request(parameters: ChatStateMachineRepository.Parameters): Observable<RequestResult<ChatStateMachineAnswer>> =
        doBusinessLogic(parameters)
}
