/*
 * Turns an ivi account payment-error event into a shown ivi account payment. Each event gets its
 * own IviAccountPaymentErrorClick, and the provider shows the payment with that click for the
 * current payment content.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.coroutines.Continuation
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/** Shows the ivi account payment after a payment method error event. */
internal class IviAccountPaymentEventHandler(
    private val chatPaymentContentScreenEventsProvider: ChatPaymentContentScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val content: ChatContextData.ScenarioType.PaymentContent,
) : Function2<ChatEvents.PaymentErrorMethodIviAccountEvent, Continuation<Unit>, Any?> {
    /**
     * Takes a Continuation to look like a one-argument suspend function, but finishes without
     * suspending and returns Unit.
     */
    override fun invoke(event: ChatEvents.PaymentErrorMethodIviAccountEvent, continuation: Continuation<Unit>): Any? {
        // Building the click per event ties the position reported later to this event.
        val onClick = IviAccountPaymentErrorClick(
            chatPaymentContentScreenEventsProvider,
            content,
            event
        )
        chatPaymentContentScreenEventsProvider.showIviAccountPayment(
            presenter,
            content,
            onClick
        )
        return Unit
    }
}
