package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.coroutines.Continuation
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/** Shows the new SberPay payment after a payment method error event. */
internal class NewSberPayEventHandler(
    private val chatPaymentContentScreenEventsProvider: ChatPaymentContentScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val content: ChatContextData.ScenarioType.PaymentContent,
) : Function2<ChatEvents.PaymentErrorMethodNewSberPayEvent, Continuation<Unit>, Any?> {
    /**
     * The continuation is ignored. Returning Unit directly means the call completes without
     * suspending.
     */
    override fun invoke(event: ChatEvents.PaymentErrorMethodNewSberPayEvent, continuation: Continuation<Unit>): Any? {
        // A new click object per event ties the reported adapter position to this event.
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
