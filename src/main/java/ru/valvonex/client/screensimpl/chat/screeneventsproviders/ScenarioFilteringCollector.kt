/*
 * Passes click events to the wrapped collector only while the current chat scenario is
 * PaymentSubscription; other events are dropped without notice.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PurchaseOptionClickEvent
import ru.valvonex.client.screensimpl.chat.ChatContextData

class ScenarioFilteringCollector(
    private val collector: FlowCollector<PurchaseOptionClickEvent>,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider
) : FlowCollector<PurchaseOptionClickEvent> {

    override suspend fun emit(value: PurchaseOptionClickEvent) {
        // The context is read anew on each emit, so a scenario change takes effect from the next
        // event onward.
        val contextData = provider.contextDataInteractor.chatContextData
        if (contextData.currentScenario is ChatContextData.ScenarioType.PaymentSubscription) {
            collector.emit(value)
        }
    }

}
