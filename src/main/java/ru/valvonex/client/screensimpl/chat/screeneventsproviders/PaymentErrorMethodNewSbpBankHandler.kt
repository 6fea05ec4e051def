/*
 * Handles a new-SBP-bank payment error event by building a NewSbpBankErrorSectionClick bound to
 * that event. It passes the callback, together with the event's inner index and the scenario, to
 * the provider's showNewSbpPaymentByBank.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class PaymentErrorMethodNewSbpBankHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
) {

    operator fun invoke(event: ChatEvents.PaymentErrorMethodNewSbpBankEvent) {
        val index = event.innerIndex
        val onSectionClick = NewSbpBankErrorSectionClick(provider, scenario, event)
        provider.showNewSbpPaymentByBank(chatPresenter, scenario, index, onSectionClick)
    }
}
