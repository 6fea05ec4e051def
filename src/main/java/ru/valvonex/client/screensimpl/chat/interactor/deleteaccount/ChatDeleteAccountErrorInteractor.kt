/*
 * Turns an account-deletion failure in the chat into the matching state-machine error event,
 * chosen by the state the chat was in, and sends it through the chat state machine repository. The
 * repository's observable result goes back to the caller unchanged.
 */
package ru.valvonex.client.screensimpl.chat.interactor.deleteaccount

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.mapi.result.RequestResult

class ChatDeleteAccountErrorInteractor @Inject constructor(
    val mRepository: ChatStateMachineRepository
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatDeleteAccountErrorInteractor.Parameters> {

    /**
     * A null state takes the fallback branch, like any state other than the two validation steps.
     */
    data class Parameters(val state: State?)

    override fun doBusinessLogic(params: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> =
        when (params.state) {
            /**
             * A failure while checking the deletion code becomes the code error event, with no
             * state passed.
             */
            State.DELETE_ACCOUNT_VALIDATION_CODE -> {
                mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = Event.DELETE_ACCOUNT_VALIDATION_CODE_ERROR
                    )
                )
            }
            State.DELETE_ACCOUNT_CHOOSE_CONTACT_VALIDATION -> {
                mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = Event.DELETE_ACCOUNT_CHOOSE_CONTACT_ERROR
                    )
                )
            }
            else -> {
                // Only this fallback also passes a state, so a null or unrelated state sends
                // DELETE_ACCOUNT_REQUEST_FAILED as both event and state.
                mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = Event.DELETE_ACCOUNT_REQUEST_FAILED,
                        state = State.DELETE_ACCOUNT_REQUEST_FAILED
                    )
                )
            }
        }
}
