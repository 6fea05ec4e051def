/*
 * Rx consumer for a renew result: it requires a PurchaseResult, then refreshes the screen by
 * firing getSubscriptionState as SubscriptionState.
 */
package ru.valvonex.client.screensimpl.screensubscription

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.modelrepository.PurchaseResult

/**
 * Consume result of renewing subscription.
 */
class RenewSubscriptionConsumer(
    private val presenter: SubscriptionScreenPresenter,
) : Consumer<Any> {
    
    override fun accept(value: Any) {
        // Any other type throws ClassCastException here.
        val result: PurchaseResult = value as PurchaseResult
        
        presenter.fireUseCase(presenter.getSubscriptionState(), SubscriptionState::class.java)
    }
}
