/*
 * Post-processes a state machine answer inside an Rx flatMap. When the chat is running the
 * certificate activation scenario and the answer's state counts as a successful auth, the stream
 * switches to the presenter's certificate activation call. Otherwise the original result is
 * re-emitted unchanged.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

internal class CertificateActivationFunction(private val presenter: ChatPresenter) :
    Function<RequestResult<ChatStateMachineAnswer>, Observable<RequestResult<ChatStateMachineAnswer>>> {
    override fun apply(requestResult: RequestResult<ChatStateMachineAnswer>): Observable<RequestResult<ChatStateMachineAnswer>> {
        val result: ChatStateMachineAnswer? = requestResult.get()
        // A result with no answer value is wrapped and passed on, so downstream still receives it.
        return if (result == null) {
            Observable.just(requestResult)
        } else {

            // mChatContextData must be set before apply runs, because the !! throws otherwise.
            val isCertificateActivationScenario =
                (presenter.mChatContextData!!.currentScenario is ChatContextData.ScenarioType.CertificateActivation)
            if (isCertificateActivationScenario && ChatPresenter.isAuthSuccessful(result.currentState)) {
                // Its answers are state machine answers in a RequestResult, typed wider there.
                @Suppress("UNCHECKED_CAST")
                (presenter.mChatActivateCertificateInteractor.activateCertificate() as Observable<RequestResult<ChatStateMachineAnswer>>)
            } else {
                Observable.just(requestResult)
            }
        }
    }
}
