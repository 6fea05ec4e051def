/*
 * Turns a chosen purchase option state into chat screen states. It reports a price selection
 * impression and sends SELECT_SUBSCRIPTION_OPTION to the state machine with the state as payload.
 * Each answer is then converted into screen states.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState

internal class PrepareChooseSubscriptionRequestMapper(private val presenter: ChatPresenter) :
    Function<PurchaseOptionsState, Observable<ChatScreenState>> {
    override fun apply(optionState: PurchaseOptionsState): Observable<ChatScreenState> {
        // The impression is reported before the request is built, so it happens whether or not the
        // request succeeds.
        presenter.mRocketPaymentSubscriptionInteractor.priceSelectionImpression(
            optionState
        )
        val parameters = ChatStateMachineRepository.Parameters(
            ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION,
            payload = ChatSetupPaymentSubscriptionInteractor.SubscriptionOptionsPayload(
                state = optionState
            )
        )

        // cast fails the stream with a ClassCastException if an emitted item is not a
        // ChatScreenState.
        return presenter.mChatEventInteractor.mRepository.request(parameters)
            .flatMap { it ->
                // transformToScreenState emits the chat's ChatScreenState, typed as Observable<*>.
                presenter.transformToScreenState(
                    it
                ).cast(ChatScreenState::class.java)
            }
    }
}
