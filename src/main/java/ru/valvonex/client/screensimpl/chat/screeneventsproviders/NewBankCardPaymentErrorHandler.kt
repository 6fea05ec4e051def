/*
 * Turns a new-card payment error event into the new bank card payment screen, with a click handler
 * bound to that event as its callback.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Обработчик события
 * [ChatEvents.PaymentErrorMethodNewBankCardEvent].
 */
internal class NewBankCardPaymentErrorHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
) {
    operator fun invoke(event: ChatEvents.PaymentErrorMethodNewBankCardEvent) {
        // Unlike the saved-card and SBP handlers, no title is passed. The scenario serves both as
        // screen content and as the source of the callback's purchase option.
        provider.showNewBankCardPayment(
            presenter = chatPresenter,
            content = scenario,
            onSubscribe = NewBankCardPaymentErrorClickHandler(
                provider = provider,
                scenario = scenario,
                event = event,
            ),
        )
    }
}
