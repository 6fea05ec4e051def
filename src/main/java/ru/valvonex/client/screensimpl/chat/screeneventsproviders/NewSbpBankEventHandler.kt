/*
 * Holds two handlers for choosing a new SBP payment by bank. NewSbpBankEventHandler serves the
 * content-payment scenario: it asks the content provider to show the bank payment at the event's
 * inner index and passes an action that reports analytics. NewSbpBankEventHandler1 serves the
 * subscription scenario, is not suspending, and takes the bank name from an error event.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class NewSbpBankEventHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent
) {
    suspend operator fun invoke(
        event: ChatEvents.PaymentMethodNewSbpBankEvent
    ) {
        val innerIndex = event.innerIndex
        // The action later adds this same innerIndex to adapterPos to get its section-click
        // position.
        provider.showNewSbpPaymentByBank(
            presenter,
            scenario,
            innerIndex,
            NewSbpBankEventHandlerAction(
                provider = provider,
                scenario = scenario,
                event = event
            )
        )
    }
}

internal class NewSbpBankEventHandler1(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {
    /**
     * The bank name from the event is shown as the payment method. On subscribe the buy button
     * click is reported, as the provider's other SBP handlers do.
     */
    operator fun invoke(event: ChatEvents.PaymentErrorMethodNewSbpBankEvent) {
        val paymentMethod = event.bankName
        // The lambda ignores its third argument, so only the purchase and payment options reach
        // paymentBuyButtonClick.
        provider.showNewSbpPaymentByBank(chatPresenter, scenario, paymentMethod) { purchaseOption, paymentOption, _ ->
            provider.rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
        }
    }
}
