/*
 * Handles an existing-bank-card payment-error event: the provider shows the existing card payment
 * for this chat's subscription scenario, titled from the event's psAccountTitle, with an
 * ExistingBankCardSectionLambda as the onSubscribe callback.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ExistingBankCardEventHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {
    operator fun invoke(event: ChatEvents.PaymentErrorMethodExistingBankCardEvent) {
        // The callback keeps the event, so its adapterPos is still at hand whenever onSubscribe is
        // invoked.
        provider.showExistingBankCardPayment(
            presenter = chatPresenter,
            subscription = scenario,
            title = event.psAccountTitle,
            onSubscribe = ExistingBankCardSectionLambda(provider, event),
        )
    }
}
