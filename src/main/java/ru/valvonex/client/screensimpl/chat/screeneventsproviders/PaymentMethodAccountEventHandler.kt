/*
 * Handles a choice of the account payment method by asking the provider to show account payment
 * for this scenario. It passes along an AccountPaymentSectionHandler that wraps the provider and
 * the event.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class PaymentMethodAccountEventHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {

    operator fun invoke(event: ChatEvents.PaymentMethodAccountEvent) {
        provider.showIviAccountPayment(chatPresenter, scenario, AccountPaymentSectionHandler(provider, event))
    }
}
