/*
 * Starts the existing bank card payment after a payment error while changing the payment method.
 * The event's psAccountTitle is forwarded to showExistingBankCardPayment, and the callback is
 * built from the same provider, scenario and event, so its analytics match this screen.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class PaymentErrorExistingBankCardEventHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
) {
    suspend operator fun invoke(event: ChatEvents.PaymentErrorMethodExistingBankCardEvent) {
        provider.showExistingBankCardPayment(
            presenter,
            scenario,
            event.psAccountTitle,
            PaymentErrorExistingBankCardOptionsHandler(
                provider = provider,
                scenario = scenario,
                event = event
            )
        )
    }
}
