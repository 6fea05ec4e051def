/*
 * Forwards every purchase it receives to the wrapped collector as LoadingState(false), ignoring
 * the purchase's contents.
 */
package ru.valvonex.client.screensimpl.screensubscription

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.state.LoadingState

class RenewSubscriptionPurchaseCollector(private val collector: FlowCollector<LoadingState>) :
    FlowCollector<IviPurchase> {

    override suspend fun emit(value: IviPurchase) {
        collector.emit(LoadingState(false))
    }
}
