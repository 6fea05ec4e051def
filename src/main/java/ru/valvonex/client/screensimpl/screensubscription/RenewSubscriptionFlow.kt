/*
 * Turns a purchase flow into loading states: each collection of this flow collects the source
 * anew, and every purchase the source emits reaches the downstream collector as
 * LoadingState(false).
 */
package ru.valvonex.client.screensimpl.screensubscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.state.LoadingState

class RenewSubscriptionFlow(private val source: Flow<IviPurchase>) : Flow<LoadingState> {

    override suspend fun collect(collector: FlowCollector<LoadingState>) {
        source.collect(RenewSubscriptionPurchaseCollector(collector))
    }
}
