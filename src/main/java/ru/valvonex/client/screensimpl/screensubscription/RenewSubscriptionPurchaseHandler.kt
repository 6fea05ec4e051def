/*
 * Suspend handler that, after any purchase, reloads the subscription state through fireUseCase;
 * the purchase details are not read.
 */
package ru.valvonex.client.screensimpl.screensubscription

import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.state.SubscriptionState

/**
 * Refreshes the subscription state after a purchase.
 */
class RenewSubscriptionPurchaseHandler(
    private val presenter: SubscriptionScreenPresenter,
) {
    
    suspend operator fun invoke(result: IviPurchase) {
        presenter.fireUseCase(presenter.getSubscriptionState(), SubscriptionState::class.java)
    }
}
