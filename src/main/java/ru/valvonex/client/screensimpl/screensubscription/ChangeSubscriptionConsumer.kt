/*
 * On every purchase result, whatever its contents, fires the presenter's subscription state use
 * case with SubscriptionState as the expected type.
 */
package ru.valvonex.client.screensimpl.screensubscription

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.models.screen.state.SubscriptionState

internal class ChangeSubscriptionConsumer(private val presenter: SubscriptionScreenPresenter) : Consumer<PurchaseResult>{
    override fun accept(purchaseResult: PurchaseResult) {
        presenter.fireUseCase(presenter.getSubscriptionState(), SubscriptionState::class.java)
    }
}
