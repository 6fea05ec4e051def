/*
 * Handles the Ivi account payment-error event by asking the provider to show Ivi account payment
 * for this presenter and scenario. It passes a section-click callback bound to this event, so
 * analytics can later report the tapped cell's position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class PaymentErrorIviAccountHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) : suspend (ChatEvents.PaymentErrorMethodIviAccountEvent) -> Unit {

    override suspend fun invoke(event: ChatEvents.PaymentErrorMethodIviAccountEvent) {
        provider.showIviAccountPayment(
            chatPresenter,
            scenario,
            PaymentErrorIviAccountSectionClick(provider, event),
        )
    }
}
