/*
 * Wraps a stream of purchase-option click events so that only those arriving during a
 * PaymentSubscription scenario reach the collector.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PurchaseOptionClickEvent

class PurchaseOptionClickFlow(
    private val source: Flow<PurchaseOptionClickEvent>,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider
) : Flow<PurchaseOptionClickEvent> {

    /**
     * Each collect call collects the source again through a new ScenarioFilteringCollector.
     */
    override suspend fun collect(collector: FlowCollector<PurchaseOptionClickEvent>) {
        source.collect(
            ScenarioFilteringCollector(
                collector = collector,
                provider = provider
            )
        )
    }

}
