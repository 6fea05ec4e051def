/*
 * Handles an existing-SBP payment-error event in the same way as the bank-card handler: the
 * provider shows the existing SBP payment for the subscription scenario, titled from the event,
 * with an ExistingSbpSectionLambda as onSubscribe.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ExistingSbpEventHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {
    operator fun invoke(event: ChatEvents.PaymentErrorMethodExistingSbpEvent) {
        provider.showExistingSbpPayment(
            presenter = chatPresenter,
            subscription = scenario,
            title = event.psAccountTitle,
            onSubscribe = ExistingSbpSectionLambda(provider, event),
        )
    }
}
