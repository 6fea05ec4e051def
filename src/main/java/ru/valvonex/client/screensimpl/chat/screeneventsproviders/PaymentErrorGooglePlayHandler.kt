/*
 * Handles the Google Play payment-error event by asking the provider to show Google Play payment
 * for this presenter and scenario. It passes a section-click callback bound to this event, so the
 * later analytics call can report the tapped cell's position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class PaymentErrorGooglePlayHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) : suspend (ChatEvents.PaymentErrorMethodGooglePlayEvent) -> Unit {

    override suspend fun invoke(event: ChatEvents.PaymentErrorMethodGooglePlayEvent) {
        provider.showGooglePlayPayment(
            chatPresenter,
            scenario,
            PaymentErrorGooglePlaySectionClick(provider, event),
        )
    }
}
