/*
 * On a new-SberPay payment-error event, asks the provider to show the new SberPay payment for the
 * change-payment-method scenario. It passes a NewSberPayOptionsHandler bound to this event, so
 * later option choices are logged with the event's adapter position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class PaymentErrorMethodNewSberPayHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
) : (ChatEvents.PaymentErrorMethodNewSberPayEvent) -> Unit {

    override fun invoke(event: ChatEvents.PaymentErrorMethodNewSberPayEvent) {
        provider.showNewSberPayPayment(
            presenter,
            scenario,
            NewSberPayOptionsHandler(provider, event),
        )
    }
}
