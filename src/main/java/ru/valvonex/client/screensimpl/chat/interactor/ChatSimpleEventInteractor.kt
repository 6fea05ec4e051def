/*
 * Forwards a chat state machine event to ChatStateMachineRepository and returns the repository's
 * Observable of the answer unchanged.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult

/**
 * Sends a single event, with no state or payload, to the chat state machine.
 */
@BasePresenterScope
class ChatSimpleEventInteractor @Inject constructor(
        private val mRepository: ChatStateMachineRepository
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatStateMachineRepository.Event> {

    /**
     * Each call wraps only the event in fresh Parameters, so nothing from earlier calls is carried
     * into the request.
     */
    override fun doBusinessLogic(event: ChatStateMachineRepository.Event): Observable<RequestResult<ChatStateMachineAnswer>> =
        mRepository.request(ChatStateMachineRepository.Parameters(event))
}
