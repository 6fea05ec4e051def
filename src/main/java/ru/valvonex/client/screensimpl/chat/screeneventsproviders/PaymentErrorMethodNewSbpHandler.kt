/*
 * Handles a new-SBP payment error event by wrapping it in a NewSbpErrorSectionClick. It passes
 * that callback with the scenario to the provider's showNewSbpPayment.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class PaymentErrorMethodNewSbpHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
) {

    operator fun invoke(event: ChatEvents.PaymentErrorMethodNewSbpEvent) {
        val onSectionClick = NewSbpErrorSectionClick(provider, scenario, event)
        provider.showNewSbpPayment(chatPresenter, scenario, onSectionClick)
    }
}
