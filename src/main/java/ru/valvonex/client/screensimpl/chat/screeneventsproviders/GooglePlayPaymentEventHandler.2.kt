package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class GooglePlayPaymentEventHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {
    /**
     * A new action is built per event, so it holds the event that triggered it when the provider
     * runs it.
     */
    operator fun invoke(event: ChatEvents.PaymentMethodGooglePlayEvent) {
        provider.showGooglePlayPayment(chatPresenter, scenario, GooglePlayPaymentAction(provider, event))
    }
}
