/*
 * Routes two new-bank-card chat events to showNewBankCardPayment on a provider. Each handler
 * passes its stored presenter and scenario, plus a callback object built from the provider and the
 * incoming event.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class NewBankCardEventHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
) {

    /**
     * Suspending, so it can only be called from a coroutine. A new callback is built for each
     * event, so each callback carries the event it came from.
     */
    suspend fun handle(event: ChatEvents.PaymentMethodNewBankCardEvent){
        val callback = NewBankCardImpressionHandler(provider, event)
        provider.showNewBankCardPayment(chatPresenter, scenario, callback)
    }
}

internal class NewBankCardEventHandler1(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {
    /**
     * As an operator invoke, the handler instance is called like a function. The event reaches the
     * screen only through the onSubscribe callback.
     */
    operator fun invoke(event: ChatEvents.PaymentErrorMethodNewBankCardEvent) {
        provider.showNewBankCardPayment(
            presenter = chatPresenter,
            subscription = scenario,
            onSubscribe = NewBankCardSectionLambda(provider, event),
        )
    }
}
