/*
 * Three entry points start the new SberPay payment flow from chat events, and each passes the
 * provider a callback object built from the event. The first works in the change-payment-method
 * scenario and the other two in the payment-content scenario, the last one for the payment-error
 * event. Each hands its provider, presenter and scenario to showNewSberPayPayment and leaves the
 * analytics to that callback.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import kotlin.coroutines.Continuation

internal class NewSberPayEventHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
) {
    suspend operator fun invoke(event: ChatEvents.PaymentMethodNewSberPayEvent) {
        provider.showNewSberPayPayment(
            presenter,
            scenario,
            NewSberPayOptionsHandler1(
                provider = provider, event = event
            )
        )
    }
}

internal class NewSberPayEventHandler1(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent
) {
    suspend operator fun invoke(
        event: ChatEvents.PaymentMethodNewSberPayEvent
    ) {
        provider.showNewSberPayPayment(
            presenter,
            scenario,
            NewSberPayEventHandlerAction(
                provider = provider,
                scenario = scenario,
                event = event
            )
        )
    }
}

/** Shows the new SberPay payment after a payment method error event. */
internal class NewSberPayEventHandler2(
    private val chatPaymentContentScreenEventsProvider: ChatPaymentContentScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val content: ChatContextData.ScenarioType.PaymentContent,
) : Function2<ChatEvents.PaymentErrorMethodNewSberPayEvent, Continuation<Unit>, Any?> {
    /**
     * Has the shape of a suspend function taking the error event, but it finishes without
     * suspending: returning Unit directly marks the call as complete, so the continuation is never
     * resumed.
     */
    override fun invoke(event: ChatEvents.PaymentErrorMethodNewSberPayEvent, continuation: Continuation<Unit>): Any? {
        val onClick = NewSberPayErrorClick(
            chatPaymentContentScreenEventsProvider,
            content,
            event
        )
        chatPaymentContentScreenEventsProvider.showNewSberPayPayment(
            presenter,
            content,
            onClick
        )
        return Unit
    }
}
