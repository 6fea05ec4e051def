/*
 * Forwards a click on a saved SberPay account to the shared provider, which receives the
 * presenter, the change-payment-method scenario and the account title so it can show that payment.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/** Handles a click on an existing SberPay account. */
internal class ExistingSberPayHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
) {

    operator fun invoke(event: ChatEvents.PaymentMethodExistingSberPayEvent) {
        // A new impression handler is built for each click, so it carries this event's adapter
        // position.
        provider.showExistingSberPayPayment(
            chatPresenter,
            scenario,
            event.psAccountTitle,
            ExistingSberPayImpressionHandler(provider, scenario, event)
        )
    }
}
