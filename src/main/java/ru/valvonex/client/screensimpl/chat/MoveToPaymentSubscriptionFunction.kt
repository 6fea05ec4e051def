/*
 * Routes successful auth answers in the PaymentSubscription scenario to the
 * move-to-payment-subscription interactor, whose Observable replaces the answer stream. The
 * scenario is checked before the answer is read. Any failed check falls back to re-emitting the
 * original result.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

internal class MoveToPaymentSubscriptionFunction(private val presenter: ChatPresenter) :
    io.reactivex.rxjava3.functions.Function<RequestResult<ChatStateMachineAnswer>, Observable<RequestResult<ChatStateMachineAnswer>>> {
    override fun apply(result: RequestResult<ChatStateMachineAnswer>): Observable<RequestResult<ChatStateMachineAnswer>> {
        val isPaymentSubscriptionScenario =
            presenter.mChatContextData!!.currentScenario is ChatContextData.ScenarioType.PaymentSubscription
        if (isPaymentSubscriptionScenario) {
            val chatStateMachineAnswer: ChatStateMachineAnswer? = result.get()
            if (chatStateMachineAnswer != null) {
                val currentState = chatStateMachineAnswer.currentState
                // isAuth holds the state itself, or null when the state is missing or is not a
                // successful auth. Only whether it is non-null matters below.
                val isAuth =
                    if (currentState != null && ChatPresenter.isAuthSuccessful(currentState)) currentState else null
                if (isAuth != null) {
                    val observable =
                        presenter.mChatMoveToPaymentSubscriptionInteractor.doBusinessLogic()
                    // The interactor may return null. In that case the final return re-emits the
                    // original result.
                    if (observable != null) {
                        @Suppress("UNCHECKED_CAST")
                        return observable as Observable<RequestResult<ChatStateMachineAnswer>>
                    }
                }
            }
        }
        return Observable.just(result)
    }
}
