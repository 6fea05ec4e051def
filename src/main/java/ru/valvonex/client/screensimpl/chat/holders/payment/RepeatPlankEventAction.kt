/*
 * Fires the repeat event for a failed payment when run by the holder's click processing.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class RepeatPlankEventAction(
    private val holder: ChatChoosePaymentMethodHolder,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Only the index is sent, with no method type or error flag.
        holder.bus.fireEvent(ChatEvents.PaymentErrorRepeatEvent(index))
    }
}
