/*
 * Handles a new-SBP payment-method event in the content-payment scenario by asking the provider to
 * show the SBP payment, with no bank or index taken from the event. It passes a
 * NewSbpEventHandlerAction built from the same provider, scenario and event.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class NewSbpEventHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent
) {
    suspend operator fun invoke(
        event: ChatEvents.PaymentMethodNewSbpEvent
    ) {
        provider.showNewSbpPayment(
            presenter,
            scenario,
            NewSbpEventHandlerAction(
                provider = provider,
                scenario = scenario,
                event = event
            )
        )
    }
}
