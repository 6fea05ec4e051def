/*
 * Handles the existing-SberPay payment-method event by asking the provider to show that payment
 * with the event's account title. It passes an ExistingSberPayEventHandlerAction as the callback
 * that receives the chosen payment options.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ExistingSberPayEventHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent
) {
    suspend operator fun invoke(
        event: ChatEvents.PaymentMethodExistingSberPayEvent
    ) {
        val psAccountTitle = event.psAccountTitle
        // The action captures the same provider, scenario and event, so the analytics it sends
        // carry this event's adapter position.
        provider.showExistingSberPayPayment(
            presenter,
            scenario,
            psAccountTitle,
            ExistingSberPayEventHandlerAction(
                provider = provider,
                scenario = scenario,
                event = event
            )
        )
    }
}
