/*
 * Forwards a click on a saved SBP account to the shared provider, passing the presenter, the
 * change-payment-method scenario and the account title so the payment can be shown.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/** Handles a click on an existing SBP account. */
internal class ExistingSbpHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
) {

    operator fun invoke(event: ChatEvents.PaymentMethodExistingSbpEvent) {
        // Each click gets its own impression handler bound to this event.
        provider.showExistingSbpPayment(
            chatPresenter,
            scenario,
            event.psAccountTitle,
            ExistingSbpImpressionHandler(provider, scenario, event)
        )
    }
}
