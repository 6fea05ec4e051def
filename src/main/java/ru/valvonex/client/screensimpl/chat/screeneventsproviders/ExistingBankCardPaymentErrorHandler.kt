/*
 * Turns a saved-card payment error event into the saved-card payment screen, and wires a click
 * handler bound to that event as the screen's callback.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Обработчик события
 * [ChatEvents.PaymentErrorMethodExistingBankCardEvent].
 */
internal class ExistingBankCardPaymentErrorHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
) {
    operator fun invoke(event: ChatEvents.PaymentErrorMethodExistingBankCardEvent) {
        // The event's psAccountTitle becomes the screen title. The scenario is passed both as
        // content and to the callback, so the screen and the callback use the same purchase
        // option.
        provider.showExistingBankCardPayment(
            presenter = chatPresenter,
            content = scenario,
            title = event.psAccountTitle,
            onSubscribe = ExistingBankCardPaymentErrorClickHandler(
                provider = provider,
                scenario = scenario,
                event = event,
            ),
        )
    }
}
