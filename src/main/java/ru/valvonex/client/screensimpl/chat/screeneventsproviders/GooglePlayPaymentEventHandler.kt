/*
 * Links two kinds of Google Play events to the screen events providers. The content handler wraps
 * each error event in a GooglePlayPaymentErrorClick and asks its provider to show the Google Play
 * payment with that click; the subscription handler does the same for a plain method event with
 * GooglePlayPaymentAction.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.coroutines.Continuation
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/** Shows the Google Play payment after a payment method error event. */
internal class GooglePlayPaymentEventHandler(
    private val chatPaymentContentScreenEventsProvider: ChatPaymentContentScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val content: ChatContextData.ScenarioType.PaymentContent,
) : Function2<ChatEvents.PaymentErrorMethodGooglePlayEvent, Continuation<Unit>, Any?> {
    /**
     * Has the shape of a one-argument suspend function with a Continuation; it never suspends, so
     * the continuation goes unused and Unit is returned straight away.
     */
    override fun invoke(event: ChatEvents.PaymentErrorMethodGooglePlayEvent, continuation: Continuation<Unit>): Any? {
        // A new click object is built for each event, so the adapterPos reported later belongs to
        // this event.
        val onClick = GooglePlayPaymentErrorClick(
            chatPaymentContentScreenEventsProvider,
            content,
            event
        )
        chatPaymentContentScreenEventsProvider.showGooglePlayPayment(
            presenter,
            content,
            onClick
        )
        return Unit
    }
}

/**
 * Handles the non-error Google Play event in the subscription scenario, using
 * ChatPaymentSubscriptionScreenEventsProvider instead of the content provider.
 */
internal class GooglePlayPaymentEventHandler1(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {
    operator fun invoke(event: ChatEvents.PaymentMethodGooglePlayEvent) {
        // The action gets the provider and this event, and the provider shows the Google Play
        // payment for the subscription scenario.
        provider.showGooglePlayPayment(chatPresenter, scenario, GooglePlayPaymentAction(provider, event))
    }
}
