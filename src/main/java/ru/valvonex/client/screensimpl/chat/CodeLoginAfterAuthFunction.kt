/*
 * Checks each state machine answer for the end of a code-login auth. When it finds one, it
 * replaces the stream with the result of the code-login-after-auth interactor, built from the
 * scenario's code.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginAfterAuthInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

internal class CodeLoginAfterAuthFunction(private val presenter: ChatPresenter) :
    io.reactivex.rxjava3.functions.Function<RequestResult<ChatStateMachineAnswer>, Observable<RequestResult<ChatStateMachineAnswer>>> {
    override fun apply(result: RequestResult<ChatStateMachineAnswer>): Observable<RequestResult<ChatStateMachineAnswer>> {
        val chatStateMachineAnswer: ChatStateMachineAnswer? = result.get()
        // A null answer or a null currentState skips every check and reaches the pass-through at
        // the end.
        if (chatStateMachineAnswer != null) {
            val currentState = chatStateMachineAnswer.currentState
            if (currentState != null) {
                // Both conditions must hold: the scenario is CodeLogin and the state passes
                // isAuthSuccessful. Otherwise the result is re-emitted as it is.
                val isAuthWithCode =
                    (presenter.mChatContextData!!.currentScenario is ChatContextData.ScenarioType.CodeLogin &&
                            ChatPresenter.isAuthSuccessful(currentState))
                if (isAuthWithCode) {
                    val scenario = presenter.mChatContextData!!.currentScenario
                    // The scenario is read again and narrowed to CodeLogin so that its code can be
                    // passed on.
                    val codeLoginScenario =
                        (if (scenario is ChatContextData.ScenarioType) scenario else null) as ChatContextData.ScenarioType.CodeLogin?
                    if (codeLoginScenario != null) {
                        // Parameters carry only the code stored in the scenario.
                        val parameters =
                            ChatCodeLoginAfterAuthInteractor.Parameters(
                                codeLoginScenario.code
                            )
                        return presenter.mChatCodeLoginAfterAuthInteractor.doBusinessLogic(
                            parameters
                        )
                    }
                    // If no CodeLogin scenario is found at this point, an empty Observable is
                    // returned, so nothing is emitted downstream for this answer.
                    return ObservableEmpty.INSTANCE as Observable<RequestResult<ChatStateMachineAnswer>>
                } else {
                    return Observable.just(result)
                }
            }
        }
        return Observable.just(result)
    }
}
