/*
 * Handles an existing-SberPay payment error event by building an ExistingSberPayErrorSectionClick
 * bound to that event. It passes that callback, together with the event's account title and the
 * scenario, to the provider's showExistingSberPayPayment.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class PaymentErrorMethodExistingSberPayHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
) {

    operator fun invoke(event: ChatEvents.PaymentErrorMethodExistingSberPayEvent) {
        val psAccountTitle = event.psAccountTitle
        val onSectionClick = ExistingSberPayErrorSectionClick(provider, scenario, event)
        provider.showExistingSberPayPayment(chatPresenter, scenario, psAccountTitle, onSectionClick)
    }
}
