/*
 * Forwards a click on the new SBP method to the provider with the presenter and scenario. Unlike
 * the bank variant, no bank name is passed.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/** Handles a click on the new SBP payment method. */
internal class NewSbpHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
) {

    operator fun invoke(event: ChatEvents.PaymentMethodNewSbpEvent) {
        // A fresh impression handler carries this event's adapter position.
        provider.showNewSbpPayment(
            chatPresenter,
            scenario,
            NewSbpImpressionHandler(provider, event)
        )
    }
}
