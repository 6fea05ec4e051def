/*
 * Turns an SBP payment error event into the linked-SBP payment screen, and passes a click handler
 * bound to that event as the screen's callback.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Обработчик события
 * [ChatEvents.PaymentErrorMethodExistingSbpEvent].
 */
internal class ExistingSbpPaymentErrorHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
) {
    operator fun invoke(event: ChatEvents.PaymentErrorMethodExistingSbpEvent) {
        // The title comes from event.psAccountTitle. A new callback is created for each event, so
        // its adapterPos matches that event.
        provider.showExistingSbpPayment(
            presenter = chatPresenter,
            content = scenario,
            title = event.psAccountTitle,
            onSubscribe = ExistingSbpPaymentErrorClickHandler(
                provider = provider,
                scenario = scenario,
                event = event,
            ),
        )
    }
}
