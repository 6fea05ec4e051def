/*
 * Opens the new bank card payment after a payment error while changing the payment method. It
 * hands showNewBankCardPayment a NewBankCardPaymentSectionHandler built from the same provider and
 * event, so the card section's analytics carry that event's adapter position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class PaymentErrorNewBankCardEventHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
) {
    suspend operator fun invoke(event: ChatEvents.PaymentErrorMethodNewBankCardEvent) {
        provider.showNewBankCardPayment(
            presenter,
            scenario,
            NewBankCardPaymentSectionHandler(
                provider = provider, event = event
            )
        )
    }
}
